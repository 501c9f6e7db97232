/*
 * Binds the vh_para_relation layout's views to typed fields. inflate builds the view tree
 * unattached, adds it to the parent itself if asked, then passes the root to bind. bind finds the
 * avatar and nickname children by ID, or throws if either is absent.
 */
package com.quarorex.para.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetec.common.view.CircleImageView;
import com.quarorex.para.R;

public final class VhParaRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivParaAvatar;

  @NonNull
  public final TextView tvParaNickname;

  private VhParaRelationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivParaAvatar, @NonNull TextView tvParaNickname) {
    this.rootView = rootView;
    this.ivParaAvatar = ivParaAvatar;
    this.tvParaNickname = tvParaNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhParaRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhParaRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vh_para_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhParaRelationBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first missing
    // view for the error message.
    missingId: {
      id = R.id.iv_para_avatar;
      CircleImageView ivParaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivParaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_para_nickname;
      TextView tvParaNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNickname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new VhParaRelationBinding((LinearLayout) rootView, ivParaAvatar, tvParaNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
