/*
 * Inflates vh_chat_other and keeps its two TextViews, tvOtherContent and tvTime, in final fields,
 * throwing if either id is absent. The inflate overloads feed bind, which also works on a view the
 * caller already holds.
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

import com.quarorex.message.R;

public final class VhChatOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvTime;

  private VhChatOtherBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOtherContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvOtherContent = tvOtherContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The inflater never attaches; addView does that when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.vh_chat_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is tv_other_content, then tv_time. If both are missing, the exception names
    // tv_other_content, because the first failed lookup ends the block.
    missingId: {
      id = R.id.tv_other_content;
      TextView tvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the same type getRoot returns, or this cast throws
      // ClassCastException.
      return new VhChatOtherBinding((LinearLayout) rootView, tvOtherContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
