/*
 * Gives typed access to the bind-phone screen's views. inflate loads the activity_bind_phone
 * layout and passes the root to bind, which looks up the button, the code-send text, the code
 * field and the phone field by resource ID. bind wraps those views and the root in an immutable
 * holder, and callers then read its public final fields.
 */
package com.quarorex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.ralmetec.common.view.PhoneNumberEditText;
import com.quarorex.login.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
    public final ShapeButton btnBindPhone;
    public final ShapeTextView codeSend;
    public final EditText etCode;
    public final PhoneNumberEditText etPhone;
    private final LinearLayout rootView;

    /**
     * Private, so instances are created only by bind, which has already checked every argument for
     * null.
     */
    private ActivityBindPhoneBinding(LinearLayout linearLayout, ShapeButton shapeButton, ShapeTextView shapeTextView, EditText editText, PhoneNumberEditText phoneNumberEditText) {
        this.rootView = linearLayout;
        this.btnBindPhone = shapeButton;
        this.codeSend = shapeTextView;
        this.etCode = editText;
        this.etPhone = phoneNumberEditText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach false, so the inflated layout root is returned rather than
        // the parent. It is then added explicitly, so viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_bind_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBindPhoneBinding bind(View view) {
        // id is reassigned before each lookup so the exception below names the first view not
        // found. For example, if btn_bind_phone and code_send resolve but et_code does not, the
        // message ends with et_code's resource name.
        int id = R.id.btn_bind_phone;
        ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, id);
        if (shapeButton != null) {
            id = R.id.code_send;
            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (shapeTextView != null) {
                id = R.id.et_code;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.et_phone;
                    PhoneNumberEditText phoneNumberEditText = (PhoneNumberEditText) ViewBindings.findChildViewById(view, id);
                    if (phoneNumberEditText != null) {
                        // The root is cast to LinearLayout, so binding a layout whose root is
                        // another type throws ClassCastException instead of the exception below.
                        return new ActivityBindPhoneBinding((LinearLayout) view, shapeButton, shapeTextView, editText, phoneNumberEditText);
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; views after that one are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
