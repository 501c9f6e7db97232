/*
 * View binding for a group list row: it inflates the row layout and looks up the divider, avatar
 * and name views once, so callers get typed fields instead of repeated lookups. inflate always
 * inflates the row detached, optionally adds the root to the parent, and then hands off to bind.
 * bind checks each required child and fails with the resource name of the first one it cannot
 * find.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.ChatUIKitImageView;

public final class UikitLayoutGroupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ChatUIKitImageView groupAvatar;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ConstraintLayout itemLayout;

  private UikitLayoutGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ChatUIKitImageView groupAvatar, @NonNull TextView groupName,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupAvatar = groupAvatar;
    this.groupName = groupName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitLayoutGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitLayoutGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach set to false and added by hand, so the returned root is the
    // row itself. When attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.uikit_layout_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitLayoutGroupListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so breaking out of this labeled block leaves it holding
    // the ID of the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      ChatUIKitImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // itemLayout is the root view itself, so the view passed to bind must be a ConstraintLayout
      // or the casts fail.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new UikitLayoutGroupListItemBinding((ConstraintLayout) rootView, divider, groupAvatar,
          groupName, itemLayout);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
