/*
 * Inflates the session_para_header layout and keeps eight of its child views in final public
 * fields, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind, and bind can also be called on a view the caller already holds. bind
 * looks up each id in a fixed order and builds the object only when all eight are found; otherwise
 * it throws, so a returned binding never holds a null view. getRoot returns the outer LinearLayout
 * for the caller to place on screen.
 */
package com.quarorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarorex.message.R;

public final class SessionParaHeaderBinding implements ViewBinding {
  /**
   * This is the outer container of the inflated tree. It is private and is reached only through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFeedbackReceived;

  @NonNull
  public final LinearLayout layoutFeedbackSent;

  /**
   * This class sets no adapter on rvFeedbackReceived or rvFeedbackSent, so the caller must supply
   * one before either shows rows.
   */
  @NonNull
  public final RecyclerView rvFeedbackReceived;

  @NonNull
  public final RecyclerView rvFeedbackSent;

  @NonNull
  public final TextView tvFeedbackDetail;

  @NonNull
  public final TextView tvFeedbackReceived;

  @NonNull
  public final TextView tvFeedbackSent;

  @NonNull
  public final TextView tvFeedbackTotal;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * each argument.
   */
  private SessionParaHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFeedbackReceived, @NonNull LinearLayout layoutFeedbackSent,
      @NonNull RecyclerView rvFeedbackReceived, @NonNull RecyclerView rvFeedbackSent,
      @NonNull TextView tvFeedbackDetail, @NonNull TextView tvFeedbackReceived,
      @NonNull TextView tvFeedbackSent, @NonNull TextView tvFeedbackTotal) {
    this.rootView = rootView;
    this.layoutFeedbackReceived = layoutFeedbackReceived;
    this.layoutFeedbackSent = layoutFeedbackSent;
    this.rvFeedbackReceived = rvFeedbackReceived;
    this.rvFeedbackSent = rvFeedbackSent;
    this.tvFeedbackDetail = tvFeedbackDetail;
    this.tvFeedbackReceived = tvFeedbackReceived;
    this.tvFeedbackSent = tvFeedbackSent;
    this.tvFeedbackTotal = tvFeedbackTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionParaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container. Use the three-argument
    // form when the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionParaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so the root's layout
    // attributes become LayoutParams for that parent. Attaching, when asked for, is done by
    // addView below.
    View root = inflater.inflate(R.layout.session_para_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionParaHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first id that was not found, in
    // the order listed here. For example, if both tv_feedback_detail and tv_feedback_total are
    // absent, the error names tv_feedback_detail.
    missingId: {
      id = R.id.layout_feedback_received;
      LinearLayout layoutFeedbackReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackReceived == null) {
        break missingId;
      }

      id = R.id.layout_feedback_sent;
      LinearLayout layoutFeedbackSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackSent == null) {
        break missingId;
      }

      id = R.id.rv_feedback_received;
      RecyclerView rvFeedbackReceived = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackReceived == null) {
        break missingId;
      }

      id = R.id.rv_feedback_sent;
      RecyclerView rvFeedbackSent = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackSent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_detail;
      TextView tvFeedbackDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDetail == null) {
        break missingId;
      }

      id = R.id.tv_feedback_received;
      TextView tvFeedbackReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReceived == null) {
        break missingId;
      }

      id = R.id.tv_feedback_sent;
      TextView tvFeedbackSent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_total;
      TextView tvFeedbackTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTotal == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new SessionParaHeaderBinding((LinearLayout) rootView, layoutFeedbackReceived,
          layoutFeedbackSent, rvFeedbackReceived, rvFeedbackSent, tvFeedbackDetail,
          tvFeedbackReceived, tvFeedbackSent, tvFeedbackTotal);
    }
    // This line is reached only through a break. The numeric id is turned into its full resource
    // name so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
