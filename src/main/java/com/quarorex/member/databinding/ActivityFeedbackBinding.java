/*
 * Binds the feedback screen's layout and exposes its save panel as a typed field. inflate builds
 * the view tree and passes it to bind, which finds that panel by ID or throws.
 */
package com.quarorex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.quarorex.member.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ShapeLinearLayout layoutSave;

    private ActivityFeedbackBinding(LinearLayout rootView, ShapeLinearLayout layoutSave) {
        this.rootView = rootView;
        this.layoutSave = layoutSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and then added to parent by hand when attachToParent is
     * set, so parent may be null only when that flag is false.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layout_save;
            ShapeLinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
            if (layoutSave == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((LinearLayout) rootView, layoutSave);
        }
        // This is reached only when the save panel is absent, and the resource name of the missing
        // ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
