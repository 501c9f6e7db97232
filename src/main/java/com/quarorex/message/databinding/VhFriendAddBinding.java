/*
 * Gives typed access to the views of the vh_friend_add layout, whose root is a ShapeLinearLayout:
 * an avatar, an options container, accept and reject texts, a status text and two descriptive text
 * lines. The inflate overloads produce the view tree and hand it to bind. bind resolves all seven
 * children in a fixed order and builds the binding only when every one is found. The public fields
 * are final, so the views stay fixed for the life of the binding.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhFriendAddBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCompanyIndustry;

  @NonNull
  public final TextView tvNicknamePosition;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvStatus;

  private VhFriendAddBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout layoutOptions,
      @NonNull TextView tvAccept, @NonNull TextView tvCompanyIndustry,
      @NonNull TextView tvNicknamePosition, @NonNull TextView tvReject, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutOptions = layoutOptions;
    this.tvAccept = tvAccept;
    this.tvCompanyIndustry = tvCompanyIndustry;
    this.tvNicknamePosition = tvNicknamePosition;
    this.tvReject = tvReject;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, without layout params from any container,
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_friend_add, parent, false);
    // The inflater is always told not to attach, so the root is added to parent here exactly once,
    // and only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFriendAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: if iv_avatar and layout_options are found but tv_accept is not, id still equals
    // R.id.tv_accept when the break runs. The four later lookups never happen, and the exception
    // names tv_accept.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_company_industry;
      TextView tvCompanyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIndustry == null) {
        break missingId;
      }

      id = R.id.tv_nickname_position;
      TextView tvNicknamePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknamePosition == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new VhFriendAddBinding((ShapeLinearLayout) rootView, ivAvatar, layoutOptions,
          tvAccept, tvCompanyIndustry, tvNicknamePosition, tvReject, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
