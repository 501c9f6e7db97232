/*
 * Binds the toolbar_general_layout_transparent view tree to typed fields for its back icon and
 * title text. Its RelativeLayout root doubles as the toolbar. Both inflate overloads end in bind,
 * which casts the root, looks up the two children in order and throws naming the first one not
 * found.
 */
package com.ralmetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetec.common.R;

public final class ToolbarGeneralLayoutTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its reference with rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout normalToolbar;

  @NonNull
  public final ImageView normalToolbarIcBack;

  @NonNull
  public final TextView titleTextView;

  private ToolbarGeneralLayoutTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout normalToolbar, @NonNull ImageView normalToolbarIcBack,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.normalToolbarIcBack = normalToolbarIcBack;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralLayoutTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralLayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the parent only provides layout params. Adding to
    // the parent happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_general_layout_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralLayoutTransparentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    RelativeLayout normalToolbar = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.normal_toolbar_ic_back;
      ImageView normalToolbarIcBack = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbarIcBack == null) {
        break missingId;
      }

      // Reached only if the back icon was found. id is overwritten here so that a failure below
      // reports title_text_view, not the earlier id.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ToolbarGeneralLayoutTransparentBinding((RelativeLayout) rootView, normalToolbar,
          normalToolbarIcBack, titleTextView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
