/*
 * Gives typed access to the feedback image and five text views (count, name, sent/received, text,
 * time) of the vh_para_chat_feedback layout, rooted in a LinearLayout. The inflate overloads
 * create the tree and defer to bind, which looks up the six children one after another and returns
 * a binding only if all exist. A missing child aborts binding with a NullPointerException naming
 * it, so a partly filled binding is never returned.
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

import com.quarorex.message.R;

public final class VhParaChatFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSentReceived;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private VhParaChatFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFeedback, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvSentReceived, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSentReceived = tvSentReceived;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhParaChatFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row, with no parent and no attaching; the caller places getRoot
    // where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhParaChatFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_para_chat_feedback, parent, false);
    // Attachment happens here rather than inside inflate so that bind always receives the layout's
    // own root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhParaChatFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order matters only for the error. With iv_feedback, tv_count and tv_name present but
    // tv_sent_received absent, id ends at R.id.tv_sent_received, and tv_text and tv_time are never
    // searched.
    missingId: {
      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sent_received;
      TextView tvSentReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvSentReceived == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new VhParaChatFeedbackBinding((LinearLayout) rootView, ivFeedback, tvCount, tvName,
          tvSentReceived, tvText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
