/*
 * Binds the bottom sheet dialog layout, whose root is a ShapeLinearLayout, to its left and right
 * buttons and a divider view. inflate creates the tree from R.layout.dialog_bottom_sheet and
 * passes it to bind, which resolves the three IDs in order and throws on the first one missing.
 */
package com.quarorex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.quarorex.member.R;

public final class DialogBottomSheetBinding implements ViewBinding {
    private final ShapeLinearLayout rootView;

    public final ShapeButton btnLeft;

    public final ShapeButton btnRight;

    /**
     * This is typed as a plain View, so any widget with the view_div ID satisfies the lookup.
     */
    public final View viewDiv;

    private DialogBottomSheetBinding(ShapeLinearLayout rootView, ShapeButton btnLeft,
            ShapeButton btnRight, View viewDiv) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.viewDiv = viewDiv;
    }

    @Override
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    public static DialogBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches by hand, so the root handed to bind is always the
     * inflated view rather than parent. parent must be non-null when attachToParent is true.
     */
    public static DialogBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_left;
            ShapeButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            ShapeButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.view_div;
            View viewDiv = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ShapeLinearLayout, and another root type
            // throws ClassCastException.
            return new DialogBottomSheetBinding((ShapeLinearLayout) rootView, btnLeft, btnRight,
                    viewDiv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
