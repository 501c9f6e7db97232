/*
 * Binds the activity_friend_add layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to two final fields. The inflate overloads build the tree and pass its root
 * to bind, which looks up rv_friend_add and then smart_refresh_layout and throws on the first one
 * it cannot find.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quarorex.message.R;

public final class ActivityFriendAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFriendAdd;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so an instance only comes from bind, after both lookups have returned views.
   */
  private ActivityFriendAddBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFriendAdd, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvFriendAdd = rvFriendAdd;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own LinearLayout root;
    // attaching, when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_friend_add;
      RecyclerView rvFriendAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendAdd == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing id is reported before a root of the wrong
      // type, which raises ClassCastException here.
      return new ActivityFriendAddBinding((LinearLayout) rootView, rvFriendAdd, smartRefreshLayout);
    }
    // id still holds whichever lookup failed; for instance, with the list present but the refresh
    // layout absent, the message names smart_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
