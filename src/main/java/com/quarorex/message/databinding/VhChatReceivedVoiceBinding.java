/*
 * Binds the vh_chat_received_voice layout and exposes eight child views: an avatar, two
 * ImageViews, a ShapeLinearLayout, three TextViews and a ShapeTextView. The two inflate overloads
 * inflate the layout without letting the inflater attach it, then pass it to bind. bind looks up
 * every id in turn and builds the binding only once all eight are found. The fields are final and
 * set once in the private constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhChatReceivedVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * ivUnreadVoice and ivVoice share the ImageView type. bind matches purely by id, so swapping
   * their ids in the layout would not be caught here.
   */
  @NonNull
  public final ImageView ivUnreadVoice;

  @NonNull
  public final ImageView ivVoice;

  /**
   * This ShapeLinearLayout is found by id below the root and is a different view from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ShapeLinearLayout layoutVoice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ShapeTextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Each argument has already passed its null check in bind.
   */
  private VhChatReceivedVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivUnreadVoice,
      @NonNull ImageView ivVoice, @NonNull ShapeLinearLayout layoutVoice,
      @NonNull TextView tvDuration, @NonNull TextView tvNickname, @NonNull ShapeTextView tvReply,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUnreadVoice = ivUnreadVoice;
    this.ivVoice = ivVoice;
    this.layoutVoice = layoutVoice;
    this.tvDuration = tvDuration;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only uses parent to build LayoutParams.
    View root = inflater.inflate(R.layout.vh_chat_received_voice, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatReceivedVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it on the first missing view. For example,
    // if iv_unread_voice and tv_duration are both absent, only iv_unread_voice is reported.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_unread_voice;
      ImageView ivUnreadVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      ShapeLinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new VhChatReceivedVoiceBinding((LinearLayout) rootView, ivAvatar, ivUnreadVoice,
          ivVoice, layoutVoice, tvDuration, tvNickname, tvReply, tvTime);
    }
    // The resource name, not the raw integer, goes into the exception message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
