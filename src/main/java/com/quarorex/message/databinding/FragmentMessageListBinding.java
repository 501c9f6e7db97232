/*
 * Binds the fragment_message_list layout, whose FrameLayout root holds an ImageView, a
 * RelativeLayout, a RecyclerView, a SmartRefreshLayout and a ShapeLinearLayout. Both `inflate`
 * overloads build the tree and call `bind`. `bind` finds each of the five views by id beneath the
 * root in a fixed order and returns a holder, or throws naming the first one not found. The views
 * come from the platform, AndroidX, the SmartRefreshLayout library and the shape library, so each
 * field's declared type must match the class the layout uses for that id.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quarorex.message.R;

public final class FragmentMessageListBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutToLogin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShapeLinearLayout toLogin;

  private FragmentMessageListBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout layoutToLogin, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeLinearLayout toLogin) {
    this.rootView = rootView;
    this.image = image;
    this.layoutToLogin = layoutToLogin;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toLogin = toLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when present, supplies layout parameters only; addView then attaches root when
    // asked, which requires parent non-null.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup that returns null breaks here with id unchanged. For example, a missing
    // smart_refresh_layout means image, layout_to_login and recycler_view were found, to_login is
    // skipped, and the exception names smart_refresh_layout.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_to_login;
      RelativeLayout layoutToLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutToLogin == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.to_login;
      ShapeLinearLayout toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      return new FragmentMessageListBinding((FrameLayout) rootView, image, layoutToLogin,
          recyclerView, smartRefreshLayout, toLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
