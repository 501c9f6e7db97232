/*
 * Binds the toolbar_general_layout_img view tree: a RelativeLayout root that also serves as the
 * toolbar, plus a required back ImageView. Both inflate overloads lead into bind, which performs
 * the root cast and the single child lookup before calling the private constructor.
 */
package com.ralmetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetec.common.R;

public final class ToolbarGeneralLayoutImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child; bind passes the same cast reference
   * twice.
   */
  @NonNull
  public final RelativeLayout normalToolbar;

  @NonNull
  public final ImageView normalToolbarIcBack;

  private ToolbarGeneralLayoutImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout normalToolbar, @NonNull ImageView normalToolbarIcBack) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.normalToolbarIcBack = normalToolbarIcBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralLayoutImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralLayoutImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout params. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_general_layout_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralLayoutImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    RelativeLayout normalToolbar = (RelativeLayout) rootView;

    // The root cast above runs before any lookup. A root that is not a RelativeLayout therefore
    // fails with ClassCastException even when the back icon is present.
    int id;
    missingId: {
      id = R.id.normal_toolbar_ic_back;
      ImageView normalToolbarIcBack = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbarIcBack == null) {
        break missingId;
      }

      return new ToolbarGeneralLayoutImgBinding((RelativeLayout) rootView, normalToolbar,
          normalToolbarIcBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
