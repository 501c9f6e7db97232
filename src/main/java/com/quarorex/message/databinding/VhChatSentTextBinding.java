/*
 * Binds the vh_chat_sent_text layout to seven typed fields: ivMsgStatus, a ProgressBar, and the
 * avatar, content, nickname, reply and time views. inflate builds the view tree and hands it to
 * bind. bind resolves the ids one after another and throws on the first one absent, so the private
 * constructor only ever receives views that were found. getRoot returns the root LinearLayout that
 * the caller places on screen.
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

import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhChatSentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * bind requires both ivMsgStatus and progressBar. If a layout variant should not show them, they
   * must stay in the layout, or bind throws.
   */
  @NonNull
  public final ImageView ivMsgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ShapeTextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so bind's checks cannot be skipped.
   */
  private VhChatSentTextBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivMsgStatus, @NonNull ProgressBar progressBar,
      @NonNull ShapeTextView tvContent, @NonNull TextView tvNickname,
      @NonNull ShapeTextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMsgStatus = ivMsgStatus;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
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
  public static VhChatSentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatSentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is forwarded only for LayoutParams; attaching is always left to the next lines.
    View root = inflater.inflate(R.layout.vh_chat_sent_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatSentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written into id before its search. On a break, that variable names the failing
    // view, for example iv_msg_status when the avatar exists but the status icon does not.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // rootView must be the layout's root LinearLayout, or the cast throws ClassCastException.
      return new VhChatSentTextBinding((LinearLayout) rootView, ivAvatar, ivMsgStatus, progressBar,
          tvContent, tvNickname, tvReply, tvTime);
    }
    // This runs only after a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
