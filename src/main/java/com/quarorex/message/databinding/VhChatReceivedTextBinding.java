/*
 * Binds the vh_chat_received_text layout: a LinearLayout root holding a CircleImageView avatar,
 * two ShapeTextViews (tvContent and tvReply) and two plain TextViews. Instances come only from
 * bind, called directly or through either inflate overload. Every field is checked non-null before
 * construction, so view-holder code can use the fields without null checks.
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

import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.message.R;

public final class VhChatReceivedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * tvContent and tvReply are typed ShapeTextView. If the layout gave either id to a plain
   * TextView, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ShapeTextView tvReply;

  @NonNull
  public final TextView tvTime;

  private VhChatReceivedTextBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ShapeTextView tvContent,
      @NonNull TextView tvNickname, @NonNull ShapeTextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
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
  public static VhChatReceivedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatReceivedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false in every case; parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.vh_chat_received_text, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatReceivedTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in this order: iv_avatar, tv_content, tv_nickname, tv_reply, tv_time.
    // The first one missing is the one reported.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // The root is cast to LinearLayout; the layout's root element must be of that type.
      return new VhChatReceivedTextBinding((LinearLayout) rootView, ivAvatar, tvContent, tvNickname,
          tvReply, tvTime);
    }
    // This runs only after a break, using whichever id failed last, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
