/*
 * Binds the web_refresh layout, whose root is a SmartRefreshLayout, exposing that root and a
 * LinearLayout under web_container. Both inflate overloads pass the inflated root to bind. bind
 * casts the root, finds web_container and builds the instance, or throws naming the id when that
 * child is absent.
 */
package com.ralmetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.common.R;

public final class WebRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The same object as rootView, exposed under its own name; bind assigns both from one cast.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout webContainer;

  private WebRefreshBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used during inflation. addView attaches the root
    // afterward, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.web_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      // This lookup runs after the root cast, so a root that is not a SmartRefreshLayout throws
      // ClassCastException before web_container is checked.
      id = R.id.web_container;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new WebRefreshBinding((SmartRefreshLayout) rootView, smartRefreshLayout, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
