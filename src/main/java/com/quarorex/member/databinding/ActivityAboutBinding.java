/*
 * Binds the about screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about, then bind looks up the title, the new-version badge and the version
 * text by ID and hands them to the private constructor. A binding can only be obtained through
 * inflate or bind, and getRoot returns the outer LinearLayout.
 */
package com.quarorex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.quarorex.member.R;

public final class ActivityAboutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleTextView;

    public final ShapeTextView tvHasNewVersion;

    public final TextView tvVersion;

    private ActivityAboutBinding(LinearLayout rootView, TextView titleTextView,
            ShapeTextView tvHasNewVersion, TextView tvVersion) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.tvHasNewVersion = tvHasNewVersion;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent false, so parent only supplies layout params, and
     * the root is then added by hand. parent must be non-null when attachToParent is true.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path, with id still
        // holding the ID that was not found. For example, if tv_has_new_version is absent, the
        // message names it and tv_version is never searched.
        missingId: {
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tv_has_new_version;
            ShapeTextView tvHasNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvHasNewVersion == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityAboutBinding((LinearLayout) rootView, titleTextView,
                    tvHasNewVersion, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
