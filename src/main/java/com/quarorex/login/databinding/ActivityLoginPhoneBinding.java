/*
 * Binds the phone-login screen, which combines the phone and code fields with the agreement row
 * and its consent checkbox. inflate loads activity_login_phone and passes the root to bind. bind
 * resolves nine children by resource ID in a fixed order and fails fast on the first absent one.
 * Every field of a constructed binding is therefore non-null, and the root LinearLayout is
 * reachable through getRoot.
 */
package com.quarorex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.PhoneNumberEditText;
import com.quarorex.login.R;

public final class ActivityLoginPhoneBinding implements ViewBinding {
    public final LinearLayout agreementLayout;
    public final TextView agreementPrivacy;
    public final TextView agreementService;
    public final ShapeButton btnLoginPhone;
    public final ShapeTextView codeSend;
    public final EditText etCode;
    public final PhoneNumberEditText etPhone;
    public final TextView loginAgreementText;
    public final CheckBox loginCheckBox;
    /**
     * The root is a LinearLayout distinct from agreementLayout, which is a nested LinearLayout
     * found by ID.
     */
    private final LinearLayout rootView;

    /**
     * Two LinearLayout parameters come first: the root, then agreement_layout. Swapping them at
     * the call site would not fail to compile, so order matters.
     */
    private ActivityLoginPhoneBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, ShapeButton shapeButton, ShapeTextView shapeTextView, EditText editText, PhoneNumberEditText phoneNumberEditText, TextView textView3, CheckBox checkBox) {
        this.rootView = linearLayout;
        this.agreementLayout = linearLayout2;
        this.agreementPrivacy = textView;
        this.agreementService = textView2;
        this.btnLoginPhone = shapeButton;
        this.codeSend = shapeTextView;
        this.etCode = editText;
        this.etPhone = phoneNumberEditText;
        this.loginAgreementText = textView3;
        this.loginCheckBox = checkBox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginPhoneBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, leaving layout params unset until a caller
        // adds the root somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLoginPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached so it can be returned directly. When attachToParent is
        // true it is added with addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_login_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so on failure the half-built view may already be in the
        // parent.
        return bind(inflate);
    }

    public static ActivityLoginPhoneBinding bind(View view) {
        // The search covers the root's descendants only, in the order listed. id always holds the
        // ID currently being searched.
        int id = R.id.agreement_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.agreement_privacy;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.agreement_service;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.btn_login_phone;
                    ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, id);
                    if (shapeButton != null) {
                        id = R.id.code_send;
                        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                        if (shapeTextView != null) {
                            id = R.id.et_code;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                id = R.id.et_phone;
                                // The view at et_phone must be a PhoneNumberEditText, or the cast
                                // throws ClassCastException rather than the NullPointerException
                                // below.
                                PhoneNumberEditText phoneNumberEditText = (PhoneNumberEditText) ViewBindings.findChildViewById(view, id);
                                if (phoneNumberEditText != null) {
                                    id = R.id.login_agreement_text;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        // Last lookup: if every earlier view is found but
                                        // login_check_box is not, the exception names
                                        // login_check_box.
                                        id = R.id.login_check_box;
                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                        if (checkBox != null) {
                                            // The root is cast to LinearLayout, so this binding
                                            // works only when activity_login_phone has a
                                            // LinearLayout at its top.
                                            return new ActivityLoginPhoneBinding((LinearLayout) view, linearLayout, textView, textView2, shapeButton, shapeTextView, editText, phoneNumberEditText, textView3, checkBox);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first ID whose lookup returned null; later IDs are
        // not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
