/*
 * Binds the toolbar_general_layout view tree to typed fields for the back icon and the title text.
 * Its root LinearLayout also serves as the toolbar. inflate inflates without attaching, optionally
 * adds the root to a parent, and hands it to bind. bind resolves the two children in a fixed order
 * and throws on the first one it cannot find.
 */
package com.ralmetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetec.common.R;

public final class ToolbarGeneralLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root and passes it to both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout normalToolbar;

  @NonNull
  public final ImageView normalToolbarIcBack;

  @NonNull
  public final TextView titleTextView;

  private ToolbarGeneralLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout normalToolbar, @NonNull ImageView normalToolbarIcBack,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.normalToolbarIcBack = normalToolbarIcBack;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply only layout params. addView
    // attaches the root afterward, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.toolbar_general_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    LinearLayout normalToolbar = (LinearLayout) rootView;

    // Holds the id of the child currently being looked up, so after a break it names the one that
    // was not found. For example, if the back icon exists but title_text_view does not, the
    // message names title_text_view.
    int id;
    missingId: {
      id = R.id.normal_toolbar_ic_back;
      ImageView normalToolbarIcBack = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbarIcBack == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ToolbarGeneralLayoutBinding((LinearLayout) rootView, normalToolbar,
          normalToolbarIcBack, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
