/*
 * Binds the activity_friend layout to the same pair of fields as the friend-add binding, a
 * RecyclerView under the id rv_friend_add and a SmartRefreshLayout, beneath a LinearLayout root.
 * Instances come only from bind, reached directly or through the inflate overloads, and hold
 * nothing beyond these three references.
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

public final class ActivityFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFriendAdd;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityFriendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFriendAdd,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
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
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_friend, not activity_friend_add, yet the list id looked up in bind is
    // rv_friend_add, so this layout must declare that id too.
    View root = inflater.inflate(R.layout.activity_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing id in the order rv_friend_add, smart_refresh_layout and falls
    // through to the error path with id still set to it.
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

      // Reached only when both views were found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityFriendBinding((LinearLayout) rootView, rvFriendAdd, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
