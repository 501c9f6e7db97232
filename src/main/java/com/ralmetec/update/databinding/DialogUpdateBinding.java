/*
 * View binding for the update dialog layout. It inflates the layout, or takes an already inflated
 * root, and collects its ten child views into final fields for direct access. bind looks up each
 * id in a fixed order and stops at the first one missing, reporting that id's resource name in a
 * NullPointerException. On success the root must be a LinearLayout because it is cast to one.
 */
package com.ralmetec.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralmetec.update.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView btnIgnore;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final TextView btnOfficial;

  @NonNull
  public final View viewDiv;

  @NonNull
  public final TextView downloadHint;

  @NonNull
  public final LinearLayout layoutBtn;

  /**
   * Progress bar that MemberTest expects to read 100 once the update download completes.
   */
  @NonNull
  public final ProgressBar npb;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo, @NonNull TextView btnIgnore, @NonNull TextView btnOk, @NonNull TextView btnInstall, @NonNull TextView btnOfficial, @NonNull View viewDiv, @NonNull TextView downloadHint, @NonNull LinearLayout layoutBtn, @NonNull ProgressBar npb) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
    this.btnIgnore = btnIgnore;
    this.btnOk = btnOk;
    this.btnInstall = btnInstall;
    this.btnOfficial = btnOfficial;
    this.viewDiv = viewDiv;
    this.downloadHint = downloadHint;
    this.layoutBtn = layoutBtn;
    this.npb = npb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards. A non-null parent still
    // supplies layout params during inflation. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Labeled block: each break jumps to the exception below, and only a complete set of lookups
    // reaches the return.
    missingId: {
      id = R.id.tv_title;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      TextView btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btn_official;
      TextView btnOfficial = ViewBindings.findChildViewById(rootView, id);
      if (btnOfficial == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      id = R.id.download_hint;
      TextView downloadHint = ViewBindings.findChildViewById(rootView, id);
      if (downloadHint == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.npb;
      ProgressBar npb = ViewBindings.findChildViewById(rootView, id);
      if (npb == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, tvTitle, tvUpdateInfo, btnIgnore, btnOk, btnInstall, btnOfficial, viewDiv, downloadHint, layoutBtn, npb);
    }
    // For example, if the first five views exist but btn_install does not, the message carries
    // btn_install's resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
