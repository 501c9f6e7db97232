/*
 * Binds the activity_welcome layout into one holder that exposes three indicator views, their
 * LinearLayout, the ShapeLinearLayout start layout and the ViewPager2 pager. Both inflate
 * overloads expand the layout and hand its root to bind. bind resolves the six children by ID in a
 * fixed order and either returns the filled holder or throws, naming the first absent ID. getRoot
 * returns the FrameLayout root, which callers attach to a window or parent.
 */
package com.quarorex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.quarorex.abc.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three indicators are typed as plain View, so the layout may use any view class for them.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final ShapeLinearLayout layoutStart;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull View indicator3, @NonNull LinearLayout layoutIndicator,
      @NonNull ShapeLinearLayout layoutStart, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.layoutIndicator = layoutIndicator;
    this.layoutStart = layoutStart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params; attaching happens explicitly
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order, and id is updated before each one. If both indicator2
    // and viewPager are absent, the break happens at indicator2, and only that name appears in the
    // exception.
    missingId: {
      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_start;
      ShapeLinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, indicator1, indicator2, indicator3,
          layoutIndicator, layoutStart, viewPager);
    }
    // The message is built from the resource name, so the exception names the layout entry instead
    // of a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
