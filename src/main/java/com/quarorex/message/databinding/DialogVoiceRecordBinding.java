/*
 * Binds the dialog_voice_record layout to two text views and a WaveformView from this module's
 * voice package. `inflate` builds the tree and defers to `bind`. `bind` resolves the three views
 * in a fixed order and either returns a holder with the LinearLayout root or throws, naming the
 * first absent view.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarorex.message.R;
import com.quarorex.message.voice.WaveformView;

public final class DialogVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as the custom WaveformView, so a view with this id of any other class fails at the
   * lookup assignment with ClassCastException rather than yielding null.
   */
  @NonNull
  public final WaveformView waveformView;

  private DialogVoiceRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDuration,
      @NonNull TextView tvTip, @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvTip = tvTip;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is non-null; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run as duration, tip, then waveform. If both tv_tip and waveform_view were absent,
    // the break at tv_tip leaves id there, so only tv_tip is named.
    missingId: {
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.waveform_view;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      return new DialogVoiceRecordBinding((LinearLayout) rootView, tvDuration, tvTip, waveformView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
