/*
 * Binds the dialog_chat_mode_hint layout. `inflate` creates the tree and passes its root to
 * `bind`, which requires a single ShapeButton under that root and stores it with the
 * RelativeLayout root.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.quarorex.message.R;

public final class DialogChatModeHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by bind under R.id.btn_confirm; never null once the binding exists.
   */
  @NonNull
  public final ShapeButton btnConfirm;

  private DialogChatModeHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatModeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatModeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes root's layout parameters; adding root to parent is a
    // separate step that requires parent non-null.
    View root = inflater.inflate(R.layout.dialog_chat_mode_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatModeHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // There is only one lookup, so reaching the code after this block means btn_confirm was absent
    // and id still holds it. The root must be a RelativeLayout or the cast throws.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogChatModeHintBinding((RelativeLayout) rootView, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
