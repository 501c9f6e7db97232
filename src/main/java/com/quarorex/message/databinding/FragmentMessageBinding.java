/*
 * Binds the fragment_message layout. It holds two sets of tab views (a LinearLayout, a plain View
 * and a TextView, for mine and for para) plus a ViewPager2. `inflate` creates the tree and `bind`
 * resolves all seven children in order, returning a holder with the LinearLayout root or throwing
 * on the first absent one. The fields are final and public, so callers read them directly after
 * one bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quarorex.message.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabMine;

  /**
   * Declared as plain View, so any view class under tab_mine_div satisfies the lookup.
   */
  @NonNull
  public final View tabMineDiv;

  @NonNull
  public final TextView tabMineText;

  @NonNull
  public final LinearLayout tabPara;

  @NonNull
  public final View tabParaDiv;

  @NonNull
  public final TextView tabParaText;

  /**
   * The ViewPager2 under view_pager; bind fails with ClassCastException if that id names another
   * class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow the lookup order in bind. The mine and para sets share types, so swapping
   * their arguments would still compile.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabMine,
      @NonNull View tabMineDiv, @NonNull TextView tabMineText, @NonNull LinearLayout tabPara,
      @NonNull View tabParaDiv, @NonNull TextView tabParaText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabMine = tabMine;
    this.tabMineDiv = tabMineDiv;
    this.tabMineText = tabMineText;
    this.tabPara = tabPara;
    this.tabParaDiv = tabParaDiv;
    this.tabParaText = tabParaText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent lends only layout parameters, and addView below needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Seven lookups run in declaration order. For example, if tab_para and view_pager were both
    // absent, the first three succeed, the break at tab_para leaves id there, and view_pager is
    // never checked.
    missingId: {
      id = R.id.tab_mine;
      LinearLayout tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_mine_div;
      View tabMineDiv = ViewBindings.findChildViewById(rootView, id);
      if (tabMineDiv == null) {
        break missingId;
      }

      id = R.id.tab_mine_text;
      TextView tabMineText = ViewBindings.findChildViewById(rootView, id);
      if (tabMineText == null) {
        break missingId;
      }

      id = R.id.tab_para;
      LinearLayout tabPara = ViewBindings.findChildViewById(rootView, id);
      if (tabPara == null) {
        break missingId;
      }

      id = R.id.tab_para_div;
      View tabParaDiv = ViewBindings.findChildViewById(rootView, id);
      if (tabParaDiv == null) {
        break missingId;
      }

      id = R.id.tab_para_text;
      TextView tabParaText = ViewBindings.findChildViewById(rootView, id);
      if (tabParaText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, tabMine, tabMineDiv, tabMineText,
          tabPara, tabParaDiv, tabParaText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
