/*
 * Binds the toolbar_general_layout_right_text view tree: a RelativeLayout root that is also the
 * toolbar, with a back icon, a right-side text and a title text. inflate inflates without
 * attaching, optionally adds the root to a parent, then calls bind. bind checks the three children
 * in a fixed order and builds the instance only if all three are found.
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

public final class ToolbarGeneralLayoutRightTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is always the same instance as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout normalToolbar;

  @NonNull
  public final ImageView normalToolbarIcBack;

  @NonNull
  public final TextView titleRightText;

  @NonNull
  public final TextView titleTextView;

  private ToolbarGeneralLayoutRightTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout normalToolbar, @NonNull ImageView normalToolbarIcBack,
      @NonNull TextView titleRightText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.normalToolbarIcBack = normalToolbarIcBack;
    this.titleRightText = titleRightText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralLayoutRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralLayoutRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent gives only layout params. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_general_layout_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralLayoutRightTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    RelativeLayout normalToolbar = (RelativeLayout) rootView;

    int id;
    // The labeled block exits with id set to the lookup that failed. If both text views are
    // absent, the exception names title_right_text, because it is checked before title_text_view.
    missingId: {
      id = R.id.normal_toolbar_ic_back;
      ImageView normalToolbarIcBack = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbarIcBack == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned non-null views.
      return new ToolbarGeneralLayoutRightTextBinding((RelativeLayout) rootView, normalToolbar,
          normalToolbarIcBack, titleRightText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
