/*
 * Wraps the views of the fragment_mine layout in typed fields so callers reach them without
 * repeated lookups. The inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called directly on a view that already holds this layout. bind looks up the required
 * children by ID in a fixed order. It either builds the binding from all of them or throws, naming
 * the first ID it could not find. Because the layout root is itself the refresh layout, getRoot
 * and smartRefreshLayout return the same object.
 */
package com.quarorex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.common.view.CircleImageView;
import com.quarorex.member.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CircleImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivMineShare;

  @NonNull
  public final ShapeRelativeLayout rlMineAi;

  @NonNull
  public final ShapeRelativeLayout rlMineInfo;

  @NonNull
  public final ShapeRelativeLayout rlParaInfo;

  /**
   * Holds the same object as rootView: bind casts the root instead of searching for a child with
   * this ID.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvMineAiProgress;

  @NonNull
  public final TextView tvMineInfoProgress;

  @NonNull
  public final ShapeTextView tvMineKefu;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final TextView tvMineTagProgress;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view, which
   * keeps the non-null annotations on the fields accurate.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CircleImageView ivMineAvatar, @NonNull ImageView ivMineSetting,
      @NonNull ImageView ivMineShare, @NonNull ShapeRelativeLayout rlMineAi,
      @NonNull ShapeRelativeLayout rlMineInfo, @NonNull ShapeRelativeLayout rlParaInfo,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvMineAiProgress,
      @NonNull TextView tvMineInfoProgress, @NonNull ShapeTextView tvMineKefu,
      @NonNull TextView tvMineNickname, @NonNull TextView tvMineTagProgress) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineSetting = ivMineSetting;
    this.ivMineShare = ivMineShare;
    this.rlMineAi = rlMineAi;
    this.rlMineInfo = rlMineInfo;
    this.rlParaInfo = rlParaInfo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMineAiProgress = tvMineAiProgress;
    this.tvMineInfoProgress = tvMineInfoProgress;
    this.tvMineKefu = tvMineKefu;
    this.tvMineNickname = tvMineNickname;
    this.tvMineTagProgress = tvMineTagProgress;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container; the caller attaches the view and gives it parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so parent still supplies layout
    // parameters while attachment stays under this method's control; attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that failed, which the
    // code after the block turns into a resource name.
    int id;
    // Any break skips the return at the end of this block and falls through to the throw below.
    missingId: {
      id = R.id.iv_mine_avatar;
      CircleImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_mine_share;
      ImageView ivMineShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMineShare == null) {
        break missingId;
      }

      id = R.id.rl_mine_ai;
      ShapeRelativeLayout rlMineAi = ViewBindings.findChildViewById(rootView, id);
      if (rlMineAi == null) {
        break missingId;
      }

      id = R.id.rl_mine_info;
      ShapeRelativeLayout rlMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMineInfo == null) {
        break missingId;
      }

      id = R.id.rl_para_info;
      ShapeRelativeLayout rlParaInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlParaInfo == null) {
        break missingId;
      }

      // Cast, not looked up, because the root is the refresh layout; a root of another view type
      // fails here with ClassCastException.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_mine_ai_progress;
      TextView tvMineAiProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAiProgress == null) {
        break missingId;
      }

      id = R.id.tv_mine_info_progress;
      TextView tvMineInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMineInfoProgress == null) {
        break missingId;
      }

      id = R.id.tv_mine_kefu;
      ShapeTextView tvMineKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvMineKefu == null) {
        break missingId;
      }

      id = R.id.tv_mine_nickname;
      TextView tvMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNickname == null) {
        break missingId;
      }

      id = R.id.tv_mine_tag_progress;
      TextView tvMineTagProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTagProgress == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, ivMineAvatar, ivMineSetting,
          ivMineShare, rlMineAi, rlMineInfo, rlParaInfo, smartRefreshLayout, tvMineAiProgress,
          tvMineInfoProgress, tvMineKefu, tvMineNickname, tvMineTagProgress);
    }
    // For example, if tv_mine_kefu is absent, id still holds R.id.tv_mine_kefu, getResourceName
    // returns a name ending in id/tv_mine_kefu, and the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
