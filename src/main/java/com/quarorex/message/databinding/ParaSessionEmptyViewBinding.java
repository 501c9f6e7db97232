/*
 * Binds the para_session_empty_view layout. `bind` finds an ImageView and a ShapeLinearLayout
 * beneath the RelativeLayout root and wraps them, and each `inflate` overload inflates the layout
 * and hands its root to `bind`.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.quarorex.message.R;

public final class ParaSessionEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as the shape library's ShapeLinearLayout, so the view under to_login must be that class
   * or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout toLogin;

  private ParaSessionEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ShapeLinearLayout toLogin) {
    this.rootView = rootView;
    this.image = image;
    this.toLogin = toLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParaSessionEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParaSessionEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment follows attachToParent alone; parent must be
    // non-null if that flag is true.
    View root = inflater.inflate(R.layout.para_session_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParaSessionEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Two lookups run, image then to_login. If image is missing, the break leaves id on image,
    // to_login is not searched, and getResourceName supplies the name for the exception.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.to_login;
      ShapeLinearLayout toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      return new ParaSessionEmptyViewBinding((RelativeLayout) rootView, image, toLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
