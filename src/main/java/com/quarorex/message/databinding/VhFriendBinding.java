/*
 * Gives typed access to the avatar and two text views of the vh_friend layout, whose root is a
 * ShapeLinearLayout. Inflating goes through bind, which checks the three children in order and
 * constructs the binding only once all are found. Otherwise it throws, naming the first absent id.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhFriendBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot typed as ShapeLinearLayout so callers need no cast to use
   * it as one.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCompanyIndustry;

  @NonNull
  public final TextView tvNicknamePosition;

  private VhFriendBinding(@NonNull ShapeLinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvCompanyIndustry, @NonNull TextView tvNicknamePosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCompanyIndustry = tvCompanyIndustry;
    this.tvNicknamePosition = tvNicknamePosition;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached by hand below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.vh_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss: if iv_avatar is found and tv_company_industry is not, the
    // break leaves id at R.id.tv_company_industry and tv_nickname_position is never searched.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      return new VhFriendBinding((ShapeLinearLayout) rootView, ivAvatar, tvCompanyIndustry,
          tvNicknamePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
