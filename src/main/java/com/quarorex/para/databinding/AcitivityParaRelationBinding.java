/*
 * Wraps the acitivity_para_relation layout, whose root is a LinearLayout, and holds typed
 * references to 25 views inside it: eight menu ImageViews, eight ShapeLinearLayouts, eight
 * RecyclerViews and one SmartRefreshLayout. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up every required id under that root in a fixed order and builds the
 * object only if all of them are found. Otherwise it throws, naming the first id it could not
 * find. Every field is final and set once, so a binding reflects the view tree as it was at bind
 * time.
 */
package com.quarorex.para.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quarorex.para.R;

public final class AcitivityParaRelationBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to LinearLayout there, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digit suffixes 1 to 8 line up across the three groups: ivRelationMenuN, llRelationN and
   * rvRelationN are bound from iv_relation_menuN, ll_relationN and rv_relationN.
   */
  @NonNull
  public final ImageView ivRelationMenu1;

  @NonNull
  public final ImageView ivRelationMenu2;

  @NonNull
  public final ImageView ivRelationMenu3;

  @NonNull
  public final ImageView ivRelationMenu4;

  @NonNull
  public final ImageView ivRelationMenu5;

  @NonNull
  public final ImageView ivRelationMenu6;

  @NonNull
  public final ImageView ivRelationMenu7;

  @NonNull
  public final ImageView ivRelationMenu8;

  @NonNull
  public final ShapeLinearLayout llRelation1;

  @NonNull
  public final ShapeLinearLayout llRelation2;

  @NonNull
  public final ShapeLinearLayout llRelation3;

  @NonNull
  public final ShapeLinearLayout llRelation4;

  @NonNull
  public final ShapeLinearLayout llRelation5;

  @NonNull
  public final ShapeLinearLayout llRelation6;

  @NonNull
  public final ShapeLinearLayout llRelation7;

  @NonNull
  public final ShapeLinearLayout llRelation8;

  @NonNull
  public final RecyclerView rvRelation1;

  @NonNull
  public final RecyclerView rvRelation2;

  @NonNull
  public final RecyclerView rvRelation3;

  @NonNull
  public final RecyclerView rvRelation4;

  @NonNull
  public final RecyclerView rvRelation5;

  @NonNull
  public final RecyclerView rvRelation6;

  @NonNull
  public final RecyclerView rvRelation7;

  @NonNull
  public final RecyclerView rvRelation8;

  /**
   * Found under the root like the others, so bind also fails if smart_refresh_layout is absent.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private AcitivityParaRelationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRelationMenu1, @NonNull ImageView ivRelationMenu2,
      @NonNull ImageView ivRelationMenu3, @NonNull ImageView ivRelationMenu4,
      @NonNull ImageView ivRelationMenu5, @NonNull ImageView ivRelationMenu6,
      @NonNull ImageView ivRelationMenu7, @NonNull ImageView ivRelationMenu8,
      @NonNull ShapeLinearLayout llRelation1, @NonNull ShapeLinearLayout llRelation2,
      @NonNull ShapeLinearLayout llRelation3, @NonNull ShapeLinearLayout llRelation4,
      @NonNull ShapeLinearLayout llRelation5, @NonNull ShapeLinearLayout llRelation6,
      @NonNull ShapeLinearLayout llRelation7, @NonNull ShapeLinearLayout llRelation8,
      @NonNull RecyclerView rvRelation1, @NonNull RecyclerView rvRelation2,
      @NonNull RecyclerView rvRelation3, @NonNull RecyclerView rvRelation4,
      @NonNull RecyclerView rvRelation5, @NonNull RecyclerView rvRelation6,
      @NonNull RecyclerView rvRelation7, @NonNull RecyclerView rvRelation8,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivRelationMenu1 = ivRelationMenu1;
    this.ivRelationMenu2 = ivRelationMenu2;
    this.ivRelationMenu3 = ivRelationMenu3;
    this.ivRelationMenu4 = ivRelationMenu4;
    this.ivRelationMenu5 = ivRelationMenu5;
    this.ivRelationMenu6 = ivRelationMenu6;
    this.ivRelationMenu7 = ivRelationMenu7;
    this.ivRelationMenu8 = ivRelationMenu8;
    this.llRelation1 = llRelation1;
    this.llRelation2 = llRelation2;
    this.llRelation3 = llRelation3;
    this.llRelation4 = llRelation4;
    this.llRelation5 = llRelation5;
    this.llRelation6 = llRelation6;
    this.llRelation7 = llRelation7;
    this.llRelation8 = llRelation8;
    this.rvRelation1 = rvRelation1;
    this.rvRelation2 = rvRelation2;
    this.rvRelation3 = rvRelation3;
    this.rvRelation4 = rvRelation4;
    this.rvRelation5 = rvRelation5;
    this.rvRelation6 = rvRelation6;
    this.rvRelation7 = rvRelation7;
    this.rvRelation8 = rvRelation8;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view unchanged; it is typed LinearLayout because bind casts the root to
    // that type.
    return rootView;
  }

  @NonNull
  public static AcitivityParaRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left unattached, and no parent is available to
    // build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityParaRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent. Passing the parent still lets the inflater create fitting
    // layout params.
    View root = inflater.inflate(R.layout.acitivity_para_relation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the views; bind does the checking and may throw.
    return bind(root);
  }

  /**
   * Looks up the 25 ids in a fixed order and stops at the first one it cannot find, so later ids
   * are never looked up.
   */
  @NonNull
  public static AcitivityParaRelationBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that
    // failed.
    int id;
    // Every null check breaks out of this labeled block to the throw below; the only way to return
    // is to get through all 25 checks.
    missingId: {
      // Example: if iv_relation_menu1 and iv_relation_menu2 are found but iv_relation_menu3 is
      // not, the third check breaks with id set to R.id.iv_relation_menu3, and the exception names
      // that resource.
      id = R.id.iv_relation_menu1;
      ImageView ivRelationMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu1 == null) {
        break missingId;
      }

      id = R.id.iv_relation_menu2;
      ImageView ivRelationMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu2 == null) {
        break missingId;
      }

      id = R.id.iv_relation_menu3;
      ImageView ivRelationMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu3 == null) {
        break missingId;
      }

      id = R.id.iv_relation_menu4;
      ImageView ivRelationMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu4 == null) {
        break missingId;
      }

      id = R.id.iv_relation_menu5;
      ImageView ivRelationMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu5 == null) {
        break missingId;
      }

      id = R.id.iv_relation_menu6;
      ImageView ivRelationMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu6 == null) {
        break missingId;
      }

      id = R.id.iv_relation_menu7;
      ImageView ivRelationMenu7 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu7 == null) {
        break missingId;
      }

      id = R.id.iv_relation_menu8;
      ImageView ivRelationMenu8 = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMenu8 == null) {
        break missingId;
      }

      id = R.id.ll_relation1;
      // findChildViewById is generic, so the target type comes from this assignment. A view with
      // this id but a different class fails with ClassCastException here, not with the
      // missing-view exception.
      ShapeLinearLayout llRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation1 == null) {
        break missingId;
      }

      id = R.id.ll_relation2;
      ShapeLinearLayout llRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation2 == null) {
        break missingId;
      }

      id = R.id.ll_relation3;
      ShapeLinearLayout llRelation3 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation3 == null) {
        break missingId;
      }

      id = R.id.ll_relation4;
      ShapeLinearLayout llRelation4 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation4 == null) {
        break missingId;
      }

      id = R.id.ll_relation5;
      ShapeLinearLayout llRelation5 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation5 == null) {
        break missingId;
      }

      id = R.id.ll_relation6;
      ShapeLinearLayout llRelation6 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation6 == null) {
        break missingId;
      }

      id = R.id.ll_relation7;
      ShapeLinearLayout llRelation7 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation7 == null) {
        break missingId;
      }

      id = R.id.ll_relation8;
      ShapeLinearLayout llRelation8 = ViewBindings.findChildViewById(rootView, id);
      if (llRelation8 == null) {
        break missingId;
      }

      id = R.id.rv_relation1;
      // The RecyclerViews are checked last among the numbered groups; the order only decides which
      // id gets reported when several are absent.
      RecyclerView rvRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation1 == null) {
        break missingId;
      }

      id = R.id.rv_relation2;
      RecyclerView rvRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation2 == null) {
        break missingId;
      }

      id = R.id.rv_relation3;
      RecyclerView rvRelation3 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation3 == null) {
        break missingId;
      }

      id = R.id.rv_relation4;
      RecyclerView rvRelation4 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation4 == null) {
        break missingId;
      }

      id = R.id.rv_relation5;
      RecyclerView rvRelation5 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation5 == null) {
        break missingId;
      }

      id = R.id.rv_relation6;
      RecyclerView rvRelation6 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation6 == null) {
        break missingId;
      }

      id = R.id.rv_relation7;
      RecyclerView rvRelation7 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation7 == null) {
        break missingId;
      }

      id = R.id.rv_relation8;
      RecyclerView rvRelation8 = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation8 == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order. Views in one group share a
      // type, so swapping, say, rvRelation2 and rvRelation3 would still compile but bind the wrong
      // views. The cast fails if the inflated root is not a LinearLayout.
      return new AcitivityParaRelationBinding((LinearLayout) rootView, ivRelationMenu1,
          ivRelationMenu2, ivRelationMenu3, ivRelationMenu4, ivRelationMenu5, ivRelationMenu6,
          ivRelationMenu7, ivRelationMenu8, llRelation1, llRelation2, llRelation3, llRelation4,
          llRelation5, llRelation6, llRelation7, llRelation8, rvRelation1, rvRelation2, rvRelation3,
          rvRelation4, rvRelation5, rvRelation6, rvRelation7, rvRelation8, smartRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required view was absent from the inflated tree, not
    // that a null argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
