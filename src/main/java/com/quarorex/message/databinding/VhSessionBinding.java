/*
 * Gives typed access to the views of the vh_session layout, whose root is a RelativeLayout: an
 * avatar, a feedback image, a nickname, the last message and its time, and an unread count. The
 * inflate overloads create the tree and pass it to bind, which resolves the six children in order
 * and builds the binding only once all are found. A missing child ends binding with a
 * NullPointerException naming that view.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvLastMessageTime;

  @NonNull
  public final TextView tvNickname;

  /**
   * Held as ShapeTextView, so bind's lookup of tv_unread_count fails with ClassCastException if
   * the layout uses a plain TextView there.
   */
  @NonNull
  public final ShapeTextView tvUnreadCount;

  private VhSessionBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivFeedback, @NonNull TextView tvLastMessage,
      @NonNull TextView tvLastMessageTime, @NonNull TextView tvNickname,
      @NonNull ShapeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFeedback = ivFeedback;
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
  public static VhSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root stays the layout's own RelativeLayout and
    // bind can cast it. Attaching is done manually when requested.
    View root = inflater.inflate(R.layout.vh_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSessionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: with iv_avatar, iv_feedback and tv_last_message found but tv_last_message_time
    // missing, the break leaves id at R.id.tv_last_message_time, and tv_nickname and
    // tv_unread_count are never looked up.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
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

      return new VhSessionBinding((RelativeLayout) rootView, ivAvatar, ivFeedback, tvLastMessage,
          tvLastMessageTime, tvNickname, tvUnreadCount);
    }
    // Only reached through a break; the numeric id is converted to its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
