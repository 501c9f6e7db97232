/*
 * Binds the member-info layout to twelve typed view fields, among them two avatars, several name,
 * company, job and level texts, and the relation views. inflate creates the tree from
 * R.layout.activity_member_info and passes it to bind. bind finds every child by ID in a fixed
 * order and, if all are present, stores them through the private constructor. Callers reach the
 * outer LinearLayout through getRoot and the children through public final fields that never
 * change after construction.
 */
package com.quarorex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.RatioImageView;
import com.ralmetec.common.view.RoundImageView;
import com.quarorex.member.R;

public final class ActivityMemberInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RoundImageView ivMemberAvatar;

    public final RatioImageView ivParaAvatar;

    /**
     * The field takes its name from the bare ID layout (R.id.layout), which is separate from the
     * R.layout resource class. It is a LinearLayout found among the root's descendants.
     */
    public final LinearLayout layout;

    public final ShapeLinearLayout llRelation;

    public final ShapeTextView tvFriendDel;

    public final TextView tvMemberCompany;

    public final TextView tvMemberJob;

    public final ShapeTextView tvMemberLevel;

    public final TextView tvMemberNickname;

    public final TextView tvParaNickname;

    public final TextView tvRelation;

    public final TextView tvRelationHint;

    private ActivityMemberInfoBinding(LinearLayout rootView, RoundImageView ivMemberAvatar,
            RatioImageView ivParaAvatar, LinearLayout layout, ShapeLinearLayout llRelation,
            ShapeTextView tvFriendDel, TextView tvMemberCompany, TextView tvMemberJob,
            ShapeTextView tvMemberLevel, TextView tvMemberNickname, TextView tvParaNickname,
            TextView tvRelation, TextView tvRelationHint) {
        this.rootView = rootView;
        this.ivMemberAvatar = ivMemberAvatar;
        this.ivParaAvatar = ivParaAvatar;
        this.layout = layout;
        this.llRelation = llRelation;
        this.tvFriendDel = tvFriendDel;
        this.tvMemberCompany = tvMemberCompany;
        this.tvMemberJob = tvMemberJob;
        this.tvMemberLevel = tvMemberLevel;
        this.tvMemberNickname = tvMemberNickname;
        this.tvParaNickname = tvParaNickname;
        this.tvRelation = tvRelation;
        this.tvRelationHint = tvRelationHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes no parent, so the root gets no layout params from a container and is
     * not attached anywhere.
     */
    public static ActivityMemberInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater for layout params only, and attaching happens in a separate
     * addView so the same root is then handed to bind. When attachToParent is true, parent must be
     * non-null.
     */
    public static ActivityMemberInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All twelve children are looked up in declaration order, and the first one that is absent
     * stops the search and leads to the exception below.
     */
    public static ActivityMemberInfoBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names exactly the view that was
        // not found. For example, if iv_para_avatar is missing, the ten later IDs are never tried
        // and the message names iv_para_avatar.
        missingId: {
            id = R.id.iv_member_avatar;
            RoundImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberAvatar == null) {
                break missingId;
            }

            id = R.id.iv_para_avatar;
            RatioImageView ivParaAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivParaAvatar == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ll_relation;
            ShapeLinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
            if (llRelation == null) {
                break missingId;
            }

            id = R.id.tv_friend_del;
            ShapeTextView tvFriendDel = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendDel == null) {
                break missingId;
            }

            id = R.id.tv_member_company;
            TextView tvMemberCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCompany == null) {
                break missingId;
            }

            id = R.id.tv_member_job;
            TextView tvMemberJob = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberJob == null) {
                break missingId;
            }

            id = R.id.tv_member_level;
            ShapeTextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberLevel == null) {
                break missingId;
            }

            id = R.id.tv_member_nickname;
            TextView tvMemberNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberNickname == null) {
                break missingId;
            }

            id = R.id.tv_para_nickname;
            TextView tvParaNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvParaNickname == null) {
                break missingId;
            }

            id = R.id.tv_relation;
            TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            id = R.id.tv_relation_hint;
            TextView tvRelationHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationHint == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout. A different root type
            // would throw ClassCastException here even when every child was found.
            return new ActivityMemberInfoBinding((LinearLayout) rootView, ivMemberAvatar,
                    ivParaAvatar, layout, llRelation, tvFriendDel, tvMemberCompany, tvMemberJob,
                    tvMemberLevel, tvMemberNickname, tvParaNickname, tvRelation, tvRelationHint);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
