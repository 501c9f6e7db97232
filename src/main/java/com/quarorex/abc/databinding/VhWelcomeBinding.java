/*
 * Wraps the vh_welcome layout, a FrameLayout root holding one ImageView, so callers reach the
 * image view without their own lookup. Inflating and binding share one path: inflate expands the
 * layout detached, optionally adds it to parent, then calls bind. bind finds image_view and
 * returns the holder, or throws with the missing ID's name.
 */
package com.quarorex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarorex.abc.R;

public final class VhWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private VhWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the root's layout params from the
    // XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException
      // rather than returning a binding.
      return new VhWelcomeBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
