/*
 * Binds the chat_para_bubble layout to typed references. `inflate` builds the view tree and hands
 * its root to `bind`. `bind` looks up one image view and three text views beneath the root and
 * wraps them, with the root, in a holder of final fields. Callers either inflate a new tree or
 * bind an existing root, then read the public fields or `getRoot`.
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

public final class ChatParaBubbleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoodCause;

  @NonNull
  public final TextView tvHeartVoice;

  @NonNull
  public final TextView tvMoodCause;

  @NonNull
  public final TextView tvMoodScore;

  private ChatParaBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoodCause,
      @NonNull TextView tvHeartVoice, @NonNull TextView tvMoodCause,
      @NonNull TextView tvMoodScore) {
    this.rootView = rootView;
    this.ivMoodCause = ivMoodCause;
    this.tvHeartVoice = tvHeartVoice;
    this.tvMoodCause = tvMoodCause;
    this.tvMoodScore = tvMoodScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatParaBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatParaBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters
    // for root; attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.chat_para_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatParaBubbleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The success path returns inside this block, so the code after it runs only when a break left
    // id on the first lookup that came back null. For example, a missing tv_heart_voice skips the
    // last two lookups, and the message names that id.
    missingId: {
      id = R.id.iv_mood_cause;
      ImageView ivMoodCause = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodCause == null) {
        break missingId;
      }

      id = R.id.tv_heart_voice;
      TextView tvHeartVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartVoice == null) {
        break missingId;
      }

      id = R.id.tv_mood_cause;
      TextView tvMoodCause = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodCause == null) {
        break missingId;
      }

      id = R.id.tv_mood_score;
      TextView tvMoodScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodScore == null) {
        break missingId;
      }

      return new ChatParaBubbleBinding((LinearLayout) rootView, ivMoodCause, tvHeartVoice,
          tvMoodCause, tvMoodScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
