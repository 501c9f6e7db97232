/*
 * Binds the share screen's layout, whose root is a FrameLayout, to three LinearLayout share
 * options found by ID. inflate builds the tree and delegates to bind. bind either throws, naming
 * the first missing option, or returns a binding whose fields stay fixed.
 */
package com.quarorex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarorex.member.R;

public final class ActivityShareBinding implements ViewBinding {
    /**
     * Unlike the other screens' bindings, the root here is a FrameLayout, and getRoot returns that
     * narrower type.
     */
    private final FrameLayout rootView;

    public final LinearLayout layoutShareFriends;

    public final LinearLayout layoutShareSave;

    public final LinearLayout layoutShareWechat;

    private ActivityShareBinding(FrameLayout rootView, LinearLayout layoutShareFriends,
            LinearLayout layoutShareSave, LinearLayout layoutShareWechat) {
        this.rootView = rootView;
        this.layoutShareFriends = layoutShareFriends;
        this.layoutShareSave = layoutShareSave;
        this.layoutShareWechat = layoutShareWechat;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; the explicit addView does, so parent must be
     * non-null whenever attachToParent is true.
     */
    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShareBinding bind(View rootView) {
        int id;
        // Lookups run in the order friends, save, wechat, and the first null breaks out with id
        // naming that view. For example, a missing layout_share_save leaves layout_share_wechat
        // unchecked.
        missingId: {
            id = R.id.layout_share_friends;
            LinearLayout layoutShareFriends = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareFriends == null) {
                break missingId;
            }

            id = R.id.layout_share_save;
            LinearLayout layoutShareSave = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareSave == null) {
                break missingId;
            }

            id = R.id.layout_share_wechat;
            LinearLayout layoutShareWechat = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareWechat == null) {
                break missingId;
            }

            return new ActivityShareBinding((FrameLayout) rootView, layoutShareFriends,
                    layoutShareSave, layoutShareWechat);
        }
        // Resolves the missing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
