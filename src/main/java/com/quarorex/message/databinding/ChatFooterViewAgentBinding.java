/*
 * Binds the chat_footer_view_agent layout, a LinearLayout root with a CircleImageView and a
 * ShapeTextView, to two final fields. inflate builds the tree and hands it to bind, which requires
 * both ids, iv_avatar first, and throws naming the first one missing.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class ChatFooterViewAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvContentHint;

  /**
   * Private; reached only from bind once both views are known to be non-null.
   */
  private ChatFooterViewAgentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ShapeTextView tvContentHint) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContentHint = tvContentHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFooterViewAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFooterViewAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not parent, comes back for bind; if attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.chat_footer_view_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFooterViewAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Reached only if iv_avatar was found, so a failure here names tv_content_hint.
      id = R.id.tv_content_hint;
      ShapeTextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint == null) {
        break missingId;
      }

      return new ChatFooterViewAgentBinding((LinearLayout) rootView, ivAvatar, tvContentHint);
    }
    // Turns the failing id into its resource name for the message; an id unknown to these
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
