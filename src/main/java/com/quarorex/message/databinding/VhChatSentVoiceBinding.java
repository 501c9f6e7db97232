/*
 * Binds the vh_chat_sent_voice layout to nine final fields: avatar, status and voice ImageViews, a
 * ShapeLinearLayout, a ProgressBar, three TextViews and a ShapeTextView. Compared with
 * VhChatReceivedVoiceBinding, it has no ivUnreadVoice and adds ivMsgStatus and progressBar, the
 * same pair VhChatSentTextBinding binds. Callers inflate through either overload, which ends in
 * bind, or call bind on an existing view. bind returns a binding only after all nine ids are
 * found.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhChatSentVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * ivMsgStatus and ivVoice are both ImageViews and are told apart only by id.
   */
  @NonNull
  public final ImageView ivMsgStatus;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ShapeLinearLayout layoutVoice;

  /**
   * The ProgressBar is required by bind like every other field, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ShapeTextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Every argument reaching here has passed its null check in bind.
   */
  private VhChatSentVoiceBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivMsgStatus, @NonNull ImageView ivVoice,
      @NonNull ShapeLinearLayout layoutVoice, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDuration, @NonNull TextView tvNickname, @NonNull ShapeTextView tvReply,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMsgStatus = ivMsgStatus;
    this.ivVoice = ivVoice;
    this.layoutVoice = layoutVoice;
    this.progressBar = progressBar;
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
  public static VhChatSentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatSentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.vh_chat_sent_voice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatSentVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in this order; the first one that returns null ends the block, and id
    // keeps its value.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_msg_status;
      ImageView ivMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatus == null) {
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

      // The progress_bar lookup runs between layout_voice and tv_duration. If both progress_bar
      // and tv_duration are absent, the message names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The root is cast to LinearLayout, which must match the layout's root element.
      return new VhChatSentVoiceBinding((LinearLayout) rootView, ivAvatar, ivMsgStatus, ivVoice,
          layoutVoice, progressBar, tvDuration, tvNickname, tvReply, tvTime);
    }
    // This is reached only by a break; the resource name of the failing id is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
