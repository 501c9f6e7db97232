/*
 * Wraps the root of the chat_para_header layout. The layout exposes no child views, so `inflate`
 * and `bind` only produce a holder for that RelativeLayout root.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarorex.message.R;

public final class ChatParaHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ChatParaHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatParaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatParaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; attachment happens through addView,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_para_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatParaHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on rootView; a root of another type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatParaHeaderBinding((RelativeLayout) rootView);
  }
}
