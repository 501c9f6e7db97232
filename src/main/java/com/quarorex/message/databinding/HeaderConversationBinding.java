/*
 * Binds the header_conversation layout. `bind` resolves two RelativeLayouts and two TextViews
 * beneath the LinearLayout root and stores them in a holder whose fields are all non-null. Both
 * `inflate` overloads build the tree and finish in `bind`, so a layout missing any of the four ids
 * fails at creation rather than when a field is read.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarorex.message.R;

public final class HeaderConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutFriendAdd;

  @NonNull
  public final RelativeLayout layoutFriendList;

  @NonNull
  public final TextView messageHint;

  /**
   * Found under R.id.tv_friend_add_num, the last of the four lookups.
   */
  @NonNull
  public final TextView tvFriendAddNum;

  /**
   * Parameter order matches the lookup order in bind. layoutFriendAdd and layoutFriendList share a
   * type, as do messageHint and tvFriendAddNum, so an order mix-up would still compile.
   */
  private HeaderConversationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutFriendAdd, @NonNull RelativeLayout layoutFriendList,
      @NonNull TextView messageHint, @NonNull TextView tvFriendAddNum) {
    this.rootView = rootView;
    this.layoutFriendAdd = layoutFriendAdd;
    this.layoutFriendList = layoutFriendList;
    this.messageHint = messageHint;
    this.tvFriendAddNum = tvFriendAddNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives root layout parameters without attaching it; addView does that below
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderConversationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any of the four lookups breaks out with id on that view. Views after it are not
    // looked up, so only one missing id is reported per call.
    missingId: {
      id = R.id.layout_friend_add;
      RelativeLayout layoutFriendAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendAdd == null) {
        break missingId;
      }

      id = R.id.layout_friend_list;
      RelativeLayout layoutFriendList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendList == null) {
        break missingId;
      }

      id = R.id.message_hint;
      TextView messageHint = ViewBindings.findChildViewById(rootView, id);
      if (messageHint == null) {
        break missingId;
      }

      id = R.id.tv_friend_add_num;
      TextView tvFriendAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendAddNum == null) {
        break missingId;
      }

      return new HeaderConversationBinding((LinearLayout) rootView, layoutFriendAdd,
          layoutFriendList, messageHint, tvFriendAddNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
