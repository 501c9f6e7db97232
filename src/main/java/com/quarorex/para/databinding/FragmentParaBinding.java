/*
 * Binds the fragment_para layout, a FrameLayout root with 14 named child views. These include
 * custom circle, ratio and typewriter views, which callers reach through final fields. Both
 * inflate overloads feed bind, which either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find. Lookups run in field order, and the
 * private constructor takes the views in that same order.
 */
package com.quarorex.para.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.CircleImageView;
import com.ralmetec.common.view.RatioImageView;
import com.ralmetec.common.view.TypeWriterTextView;
import com.quarorex.para.R;

public final class FragmentParaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as FrameLayout because bind casts the root view to it once
   * all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * There are two CircleImageView fields, one for each of two ids. Because they share a type, only
   * the constructor argument order keeps them apart.
   */
  @NonNull
  public final CircleImageView ivParaAvatar;

  @NonNull
  public final CircleImageView ivParaAvatarMsg;

  @NonNull
  public final ImageView ivParaDiary;

  @NonNull
  public final ImageView ivParaDiaryUpdate;

  @NonNull
  public final RatioImageView ivParaFigure;

  @NonNull
  public final ImageView ivParaShare;

  @NonNull
  public final ShapeFrameLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutPara;

  @NonNull
  public final RelativeLayout layoutParaMsg;

  /**
   * pbParaLevel and tvParaLevel are separate views. Nothing in this class keeps them in step with
   * each other.
   */
  @NonNull
  public final ProgressBar pbParaLevel;

  @NonNull
  public final TypeWriterTextView tvParaLastMessage;

  @NonNull
  public final ShapeTextView tvParaLevel;

  @NonNull
  public final TextView tvParaNickname;

  @NonNull
  public final TextView tvParaNicknameMsg;

  /**
   * Several parameters share a type: two CircleImageView, three plain ImageView, two
   * RelativeLayout and two TextView. A swapped argument among these still compiles and silently
   * exchanges views.
   */
  private FragmentParaBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivParaAvatar, @NonNull CircleImageView ivParaAvatarMsg,
      @NonNull ImageView ivParaDiary, @NonNull ImageView ivParaDiaryUpdate,
      @NonNull RatioImageView ivParaFigure, @NonNull ImageView ivParaShare,
      @NonNull ShapeFrameLayout layoutInput, @NonNull RelativeLayout layoutPara,
      @NonNull RelativeLayout layoutParaMsg, @NonNull ProgressBar pbParaLevel,
      @NonNull TypeWriterTextView tvParaLastMessage, @NonNull ShapeTextView tvParaLevel,
      @NonNull TextView tvParaNickname, @NonNull TextView tvParaNicknameMsg) {
    this.rootView = rootView;
    this.ivParaAvatar = ivParaAvatar;
    this.ivParaAvatarMsg = ivParaAvatarMsg;
    this.ivParaDiary = ivParaDiary;
    this.ivParaDiaryUpdate = ivParaDiaryUpdate;
    this.ivParaFigure = ivParaFigure;
    this.ivParaShare = ivParaShare;
    this.layoutInput = layoutInput;
    this.layoutPara = layoutPara;
    this.layoutParaMsg = layoutParaMsg;
    this.pbParaLevel = pbParaLevel;
    this.tvParaLastMessage = tvParaLastMessage;
    this.tvParaLevel = tvParaLevel;
    this.tvParaNickname = tvParaNickname;
    this.tvParaNicknameMsg = tvParaNicknameMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the FrameLayout root that bind
    // casts. Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_para, parent, false);
    // Attaching manually keeps root as the layout root. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The avatar and message views use types from com.ralmetec.common.view. Each declared type
      // must match the tag in the layout, or the generic lookup fails with ClassCastException at
      // this assignment.
      id = R.id.iv_para_avatar;
      CircleImageView ivParaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivParaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_para_avatar_msg;
      CircleImageView ivParaAvatarMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivParaAvatarMsg == null) {
        break missingId;
      }

      id = R.id.iv_para_diary;
      ImageView ivParaDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivParaDiary == null) {
        break missingId;
      }

      id = R.id.iv_para_diary_update;
      ImageView ivParaDiaryUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivParaDiaryUpdate == null) {
        break missingId;
      }

      id = R.id.iv_para_figure;
      RatioImageView ivParaFigure = ViewBindings.findChildViewById(rootView, id);
      if (ivParaFigure == null) {
        break missingId;
      }

      id = R.id.iv_para_share;
      ImageView ivParaShare = ViewBindings.findChildViewById(rootView, id);
      if (ivParaShare == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ShapeFrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_para;
      RelativeLayout layoutPara = ViewBindings.findChildViewById(rootView, id);
      if (layoutPara == null) {
        break missingId;
      }

      id = R.id.layout_para_msg;
      RelativeLayout layoutParaMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutParaMsg == null) {
        break missingId;
      }

      id = R.id.pb_para_level;
      ProgressBar pbParaLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbParaLevel == null) {
        break missingId;
      }

      id = R.id.tv_para_last_message;
      TypeWriterTextView tvParaLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvParaLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_para_level;
      ShapeTextView tvParaLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvParaLevel == null) {
        break missingId;
      }

      id = R.id.tv_para_nickname;
      TextView tvParaNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNickname == null) {
        break missingId;
      }

      id = R.id.tv_para_nickname_msg;
      TextView tvParaNicknameMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNicknameMsg == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed. The cast to FrameLayout runs here, so a missing
      // id is reported before a wrong root type would be.
      return new FragmentParaBinding((FrameLayout) rootView, ivParaAvatar, ivParaAvatarMsg,
          ivParaDiary, ivParaDiaryUpdate, ivParaFigure, ivParaShare, layoutInput, layoutPara,
          layoutParaMsg, pbParaLevel, tvParaLastMessage, tvParaLevel, tvParaNickname,
          tvParaNicknameMsg);
    }
    // Resolves the id the break left behind into its resource name for the message. For example, a
    // missing tv_para_nickname_msg gives a name ending in id/tv_para_nickname_msg.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the block is left at the first failed lookup
    // and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
