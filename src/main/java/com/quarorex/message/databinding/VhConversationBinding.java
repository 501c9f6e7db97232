/*
 * Binds the vh_conversation layout to five child views: a CircleImageView avatar, three TextViews
 * and a ShapeTextView for the unread count. Unlike the chat bindings, its root is a
 * RelativeLayout. inflate passes the inflated tree to bind, which checks each id before building
 * the object. getRoot returns the RelativeLayout type, so callers need no cast.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhConversationBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout. If the layout's root element changes type, the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvLastMessageTime;

  @NonNull
  public final TextView tvNickname;

  /**
   * bind requires tvUnreadCount even when there is nothing to show, so it must stay in the layout
   * and be hidden by other means.
   */
  @NonNull
  public final ShapeTextView tvUnreadCount;

  private VhConversationBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvLastMessage, @NonNull TextView tvLastMessageTime,
      @NonNull TextView tvNickname, @NonNull ShapeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvLastMessage = tvLastMessage;
    this.tvLastMessageTime = tvLastMessageTime;
    this.tvNickname = tvNickname;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams; the inflater never attaches here.
    View root = inflater.inflate(R.layout.vh_conversation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order iv_avatar, tv_last_message, tv_last_message_time,
    // tv_nickname, tv_unread_count. After a break, id holds the first one missing.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_last_message_time;
      TextView tvLastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      ShapeTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout must match the root element of vh_conversation.
      return new VhConversationBinding((RelativeLayout) rootView, ivAvatar, tvLastMessage,
          tvLastMessageTime, tvNickname, tvUnreadCount);
    }
    // This runs only on a break; the failing id's resource name goes into the exception so the
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
