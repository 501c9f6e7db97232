/*
 * Binds the activity_para_chat layout, with a RelativeLayout root, to six final child-view fields.
 * Callers obtain it through inflate, which builds the tree and delegates to bind, or through bind
 * on an existing tree. bind checks the ids in the order the fields are declared and builds the
 * object only when all six resolve, otherwise throwing with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quarorex.message.R;

public final class ActivityParaChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivParaCard;

  /**
   * Here layoutTitle is a RelativeLayout, while the chat binding's field of the same name is a
   * LinearLayout; each binding follows the view type declared in its own layout.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvParaChat;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvParaNickname;

  @NonNull
  public final ShapeTextView tvUnreadCount;

  private ActivityParaChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivParaCard,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvParaChat,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvParaNickname,
      @NonNull ShapeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivParaCard = ivParaCard;
    this.layoutTitle = layoutTitle;
    this.rvParaChat = rvParaChat;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvParaNickname = tvParaNickname;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, then attaches
    // manually if requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_para_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParaChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from iv_para_card to tv_unread_count; the first that returns null leaves id set
    // to its resource id and jumps past the return to the exception.
    missingId: {
      id = R.id.iv_para_card;
      ImageView ivParaCard = ViewBindings.findChildViewById(rootView, id);
      if (ivParaCard == null) {
        break missingId;
      }

      // The result is typed RelativeLayout, so a view with this id but of another class throws
      // ClassCastException here instead of taking the missing-id path.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_para_chat;
      RecyclerView rvParaChat = ViewBindings.findChildViewById(rootView, id);
      if (rvParaChat == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_para_nickname;
      TextView tvParaNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNickname == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      ShapeTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ActivityParaChatBinding((RelativeLayout) rootView, ivParaCard, layoutTitle,
          rvParaChat, smartRefreshLayout, tvParaNickname, tvUnreadCount);
    }
    // For example, if only tv_para_nickname is absent, the four lookups before it succeed, id
    // equals R.id.tv_para_nickname, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
