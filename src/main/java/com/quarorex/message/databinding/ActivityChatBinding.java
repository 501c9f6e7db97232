/*
 * Binds the activity_chat layout to typed fields so callers reach its twenty-nine child views
 * without repeated lookups. Callers get an instance from an inflate overload, which builds the
 * view tree and hands its root to bind, or they call bind directly on a tree inflated elsewhere.
 * bind resolves every required id in a fixed order and either builds the binding or throws on the
 * first id it cannot find. After that the instance holds only fixed references: getRoot returns
 * the same RelativeLayout each time, and each field points at the same child view for the life of
 * the binding.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.common.view.CircleImageView;
import com.ralmetec.common.view.CircleProgressView;
import com.quarorex.message.R;

/**
 * Holds references to live views: changing a view through a field changes what is on screen, and
 * the binding keeps those views reachable for as long as it is itself referenced.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to RelativeLayout so callers can use layout-specific methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null, because bind constructs the object only after each
   * lookup has returned a view, so callers need no null checks on these.
   */
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivModeHint;

  @NonNull
  public final ImageView ivMoodCause;

  @NonNull
  public final ImageView ivMoodScore;

  @NonNull
  public final CircleImageView ivParaAvatar;

  @NonNull
  public final ImageView ivReplyDel;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoiceText;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final FrameLayout layoutLevel;

  @NonNull
  public final LinearLayout layoutMode;

  @NonNull
  public final LinearLayout layoutMood;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final RelativeLayout layoutReply;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final CheckBox modeCheckBox;

  @NonNull
  public final CircleProgressView pbParaLevel;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAiHint;

  @NonNull
  public final TextView tvInoutHint;

  @NonNull
  public final ShapeTextView tvModeHint;

  @NonNull
  public final TextView tvMoodScore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ShapeTextView tvParaLevel;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final ShapeTextView tvUnreadCount;

  @NonNull
  public final TextView tvVoiceHint;

  /**
   * Private so that bind is the only path to an instance, which is what guarantees the non-null
   * fields; the argument order in bind must match this parameter order, and two same-typed
   * arguments swapped there, such as two ImageViews, would still compile but wire the wrong views.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMessage,
      @NonNull ImageView ivCard, @NonNull ImageView ivModeHint, @NonNull ImageView ivMoodCause,
      @NonNull ImageView ivMoodScore, @NonNull CircleImageView ivParaAvatar,
      @NonNull ImageView ivReplyDel, @NonNull ImageView ivSend, @NonNull ImageView ivVoiceText,
      @NonNull LinearLayout layoutInput, @NonNull FrameLayout layoutLevel,
      @NonNull LinearLayout layoutMode, @NonNull LinearLayout layoutMood,
      @NonNull LinearLayout layoutNickname, @NonNull RelativeLayout layoutReply,
      @NonNull LinearLayout layoutTitle, @NonNull CheckBox modeCheckBox,
      @NonNull CircleProgressView pbParaLevel, @NonNull RecyclerView rvChat,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAiHint,
      @NonNull TextView tvInoutHint, @NonNull ShapeTextView tvModeHint, @NonNull TextView tvMoodScore,
      @NonNull TextView tvNickname, @NonNull ShapeTextView tvParaLevel, @NonNull TextView tvReply,
      @NonNull ShapeTextView tvUnreadCount, @NonNull TextView tvVoiceHint) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivCard = ivCard;
    this.ivModeHint = ivModeHint;
    this.ivMoodCause = ivMoodCause;
    this.ivMoodScore = ivMoodScore;
    this.ivParaAvatar = ivParaAvatar;
    this.ivReplyDel = ivReplyDel;
    this.ivSend = ivSend;
    this.ivVoiceText = ivVoiceText;
    this.layoutInput = layoutInput;
    this.layoutLevel = layoutLevel;
    this.layoutMode = layoutMode;
    this.layoutMood = layoutMood;
    this.layoutNickname = layoutNickname;
    this.layoutReply = layoutReply;
    this.layoutTitle = layoutTitle;
    this.modeCheckBox = modeCheckBox;
    this.pbParaLevel = pbParaLevel;
    this.rvChat = rvChat;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAiHint = tvAiHint;
    this.tvInoutHint = tvInoutHint;
    this.tvModeHint = tvModeHint;
    this.tvMoodScore = tvMoodScore;
    this.tvNickname = tvNickname;
    this.tvParaLevel = tvParaLevel;
    this.tvReply = tvReply;
    this.tvUnreadCount = tvUnreadCount;
    this.tvVoiceHint = tvVoiceHint;
  }

  /**
   * Returns the same view that was passed to bind, which is the root of the inflated activity_chat
   * tree or of whatever tree the caller bound.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the root
   * is not attached anywhere; the caller must place it in a window or container itself.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout params from the XML
   * even though attachment is deferred; attachToParent true then adds the root to parent, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the value returned is always the layout's own
    // root rather than parent, which is the view bind expects to cast.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a missing id still throws after the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing the ids below, whether or not this
   * class inflated it; a missing id raises NullPointerException naming it, and a root of another
   * type raises ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks out to the error path after
    // the block, and only the fully successful path reaches the return inside it; the label and
    // the String of the same name below do not clash because Java keeps labels in a separate
    // namespace.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id that was
      // not found.
      id = R.id.et_message;
      // findChildViewById returns null when no view with the id exists under rootView, and its
      // generic result is cast to the declared type here, so a view with the right id but the
      // wrong class fails with ClassCastException rather than null.
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first gap; for example, if et_message is found
      // but iv_card is absent, id stays R.id.iv_card, the block is exited here, and the exception
      // names iv_card even if later ids are also missing.
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_mode_hint;
      ImageView ivModeHint = ViewBindings.findChildViewById(rootView, id);
      if (ivModeHint == null) {
        break missingId;
      }

      id = R.id.iv_mood_cause;
      ImageView ivMoodCause = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodCause == null) {
        break missingId;
      }

      id = R.id.iv_mood_score;
      ImageView ivMoodScore = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodScore == null) {
        break missingId;
      }

      id = R.id.iv_para_avatar;
      CircleImageView ivParaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivParaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reply_del;
      ImageView ivReplyDel = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyDel == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_voice_text;
      ImageView ivVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceText == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_level;
      FrameLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_mood;
      LinearLayout layoutMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      RelativeLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.mode_check_box;
      CheckBox modeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (modeCheckBox == null) {
        break missingId;
      }

      id = R.id.pb_para_level;
      CircleProgressView pbParaLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbParaLevel == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_hint;
      TextView tvAiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHint == null) {
        break missingId;
      }

      id = R.id.tv_inout_hint;
      TextView tvInoutHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInoutHint == null) {
        break missingId;
      }

      id = R.id.tv_mode_hint;
      ShapeTextView tvModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModeHint == null) {
        break missingId;
      }

      id = R.id.tv_mood_score;
      TextView tvMoodScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodScore == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_para_level;
      ShapeTextView tvParaLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvParaLevel == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      ShapeTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_voice_hint;
      TextView tvVoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceHint == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a missing id is reported
      // before a wrong root type.
      return new ActivityChatBinding((RelativeLayout) rootView, etMessage, ivCard, ivModeHint,
          ivMoodCause, ivMoodScore, ivParaAvatar, ivReplyDel, ivSend, ivVoiceText, layoutInput,
          layoutLevel, layoutMode, layoutMood, layoutNickname, layoutReply, layoutTitle,
          modeCheckBox, pbParaLevel, rvChat, smartRefreshLayout, tvAiHint, tvInoutHint, tvModeHint,
          tvMoodScore, tvNickname, tvParaLevel, tvReply, tvUnreadCount, tvVoiceHint);
    }
    // getResourceName turns the int back into a name of the form package:type/entry, such as
    // package:id/iv_card, so the message is readable; an id unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; reaching it means the bound
    // tree lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
