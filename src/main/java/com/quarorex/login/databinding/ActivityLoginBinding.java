/*
 * Binds the login screen: inflate loads activity_login and passes the inflated root to bind. bind
 * resolves eight views by resource ID: the agreement row and its texts, the three login buttons
 * and the consent checkbox. bind stops at the first view it cannot find and throws, so a binding
 * that exists always has every field set. getRoot returns the FrameLayout root alongside these
 * fields.
 */
package com.quarorex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.quarorex.login.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout agreementLayout;
    public final TextView agreementPrivacy;
    public final TextView agreementService;
    public final ShapeButton btnLoginAuth;
    public final ShapeButton btnLoginPhone;
    public final ShapeButton btnLoginWechat;
    public final TextView loginAgreementText;
    public final CheckBox loginCheckBox;
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * The argument order must match the call in bind: the root, then each child in the order bind
     * looks them up.
     */
    private ActivityLoginBinding(FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, TextView textView2, ShapeButton shapeButton, ShapeButton shapeButton2, ShapeButton shapeButton3, TextView textView3, CheckBox checkBox) {
        this.rootView = frameLayout;
        this.agreementLayout = linearLayout;
        this.agreementPrivacy = textView;
        this.agreementService = textView2;
        this.btnLoginAuth = shapeButton;
        this.btnLoginPhone = shapeButton2;
        this.btnLoginWechat = shapeButton3;
        this.loginAgreementText = textView3;
        this.loginCheckBox = checkBox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // Equivalent to inflating with no parent and no attach, so the root gets no layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets this method return the layout
        // root itself. A null viewGroup is acceptable only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any addView, so a missing view throws with the root already in the
        // parent.
        return bind(inflate);
    }

    public static ActivityLoginBinding bind(View view) {
        // Lookups go through ViewBindings.findChildViewById, which searches the root's children
        // and their descendants but not the root itself. An ID placed only on the root is
        // therefore reported as missing.
        int id = R.id.agreement_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.agreement_privacy;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.agreement_service;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.btn_login_auth;
                    ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, id);
                    if (shapeButton != null) {
                        id = R.id.btn_login_phone;
                        ShapeButton shapeButton2 = (ShapeButton) ViewBindings.findChildViewById(view, id);
                        if (shapeButton2 != null) {
                            id = R.id.btn_login_wechat;
                            ShapeButton shapeButton3 = (ShapeButton) ViewBindings.findChildViewById(view, id);
                            if (shapeButton3 != null) {
                                // Each step updates id before searching, so if
                                // login_agreement_text is absent the thrown message names
                                // login_agreement_text, not an earlier ID.
                                id = R.id.login_agreement_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.login_check_box;
                                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                    if (checkBox != null) {
                                        // The unchecked cast means the activity_login root must be
                                        // a FrameLayout, otherwise a ClassCastException is thrown
                                        // here.
                                        return new ActivityLoginBinding((FrameLayout) view, linearLayout, textView, textView2, shapeButton, shapeButton2, shapeButton3, textView3, checkBox);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from getResourceName of the last ID tried, which is the first one
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
