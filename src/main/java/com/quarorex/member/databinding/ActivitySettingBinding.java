/*
 * Binds the settings screen's layout. inflate creates the tree from R.layout.activity_setting, and
 * bind resolves six FrameLayout rows and the title text by ID before building the binding. The
 * rows and title are public final fields set once in the private constructor, and getRoot returns
 * the outer LinearLayout.
 */
package com.quarorex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarorex.member.R;

public final class ActivitySettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout layoutAbout;

    public final FrameLayout layoutAgreementPrivacy;

    public final FrameLayout layoutAgreementService;

    public final FrameLayout layoutCancel;

    public final FrameLayout layoutLogout;

    public final FrameLayout layoutThirdSdk;

    public final TextView titleTextView;

    /**
     * Takes the views in the same order bind finds them, and only bind calls it.
     */
    private ActivitySettingBinding(LinearLayout rootView, FrameLayout layoutAbout,
            FrameLayout layoutAgreementPrivacy, FrameLayout layoutAgreementService,
            FrameLayout layoutCancel, FrameLayout layoutLogout, FrameLayout layoutThirdSdk,
            TextView titleTextView) {
        this.rootView = rootView;
        this.layoutAbout = layoutAbout;
        this.layoutAgreementPrivacy = layoutAgreementPrivacy;
        this.layoutAgreementService = layoutAgreementService;
        this.layoutCancel = layoutCancel;
        this.layoutLogout = layoutLogout;
        this.layoutThirdSdk = layoutThirdSdk;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true.
     * parent must be non-null in that case and may be null otherwise.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the seven IDs in a fixed order and stops at the first one missing, leaving id
     * holding that ID for the error message.
     */
    public static ActivitySettingBinding bind(View rootView) {
        int id;
        // For example, if layout_cancel is absent, the three rows before it are already resolved,
        // while layout_logout, layout_third_sdk and title_text_view are never searched, and the
        // exception names layout_cancel.
        missingId: {
            id = R.id.layout_about;
            FrameLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
            if (layoutAbout == null) {
                break missingId;
            }

            id = R.id.layout_agreement_privacy;
            FrameLayout layoutAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgreementPrivacy == null) {
                break missingId;
            }

            id = R.id.layout_agreement_service;
            FrameLayout layoutAgreementService = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgreementService == null) {
                break missingId;
            }

            id = R.id.layout_cancel;
            FrameLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
            if (layoutCancel == null) {
                break missingId;
            }

            id = R.id.layout_logout;
            FrameLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogout == null) {
                break missingId;
            }

            id = R.id.layout_third_sdk;
            FrameLayout layoutThirdSdk = ViewBindings.findChildViewById(rootView, id);
            if (layoutThirdSdk == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // This is reached only when all seven lookups succeed, and the cast requires the
            // inflated root to be a LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, layoutAbout,
                    layoutAgreementPrivacy, layoutAgreementService, layoutCancel, layoutLogout,
                    layoutThirdSdk, titleTextView);
        }
        // A NullPointerException carrying the missing view's resource name is thrown instead of
        // returning a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
