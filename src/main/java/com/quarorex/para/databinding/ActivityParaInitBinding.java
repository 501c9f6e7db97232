/*
 * Binds the activity_para_init layout by inflating it or taking an already inflated root, then
 * looking up 37 child views by id and keeping each one in a final public field, so callers can
 * reach every view without their own lookups. Both inflate overloads end in bind, and bind is the
 * only place where lookups happen. bind either returns an instance with every field set or throws,
 * so a constructed binding never holds a null view. The private constructor only stores
 * references, and getRoot returns the root LinearLayout.
 */
package com.quarorex.para.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeRadioButton;
import com.quarorex.para.R;

/**
 * Implements ViewBinding, whose one method here is getRoot. Every view field is final and assigned
 * once in the constructor, so a binding always points at the views of one inflated root.
 */
public final class ActivityParaInitBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are exposed only as references. This class attaches no listeners to them or to any
   * other view.
   */
  @NonNull
  public final ShapeButton btnPersonalityNext;

  @NonNull
  public final ShapeButton btnPersonalitySkip;

  @NonNull
  public final ShapeButton btnRelationNext;

  @NonNull
  public final ShapeButton btnSexNext;

  /**
   * The dividers are declared as plain View, so any view type placed under these ids binds without
   * a cast failure.
   */
  @NonNull
  public final View divInit1;

  @NonNull
  public final View divInit2;

  @NonNull
  public final View divInit3;

  /**
   * Typed as EditText, so the layout may use EditText or any subclass of it under these ids.
   */
  @NonNull
  public final EditText etParaNickname;

  @NonNull
  public final EditText etRelation;

  @NonNull
  public final ImageView ivInit1;

  @NonNull
  public final ImageView ivInit2;

  @NonNull
  public final ImageView ivInit3;

  @NonNull
  public final ImageView ivInit4;

  @NonNull
  public final FrameLayout layoutInit1;

  @NonNull
  public final FrameLayout layoutInit2;

  @NonNull
  public final FrameLayout layoutInit3;

  @NonNull
  public final FrameLayout layoutInit4;

  @NonNull
  public final ShapeLinearLayout layoutInitFinish;

  /**
   * The eight personality buttons are stored one by one. Nothing in this class ties a button to
   * rgPersonality1 to rgPersonality4; that grouping comes from the layout alone.
   */
  @NonNull
  public final ShapeRadioButton personalityE;

  @NonNull
  public final ShapeRadioButton personalityF;

  @NonNull
  public final ShapeRadioButton personalityI;

  @NonNull
  public final ShapeRadioButton personalityJ;

  @NonNull
  public final ShapeRadioButton personalityN;

  @NonNull
  public final ShapeRadioButton personalityP;

  @NonNull
  public final ShapeRadioButton personalityS;

  @NonNull
  public final ShapeRadioButton personalityT;

  @NonNull
  public final ShapeRadioButton rbRelationAi;

  @NonNull
  public final ShapeRadioButton rbRelationFriend;

  @NonNull
  public final ShapeRadioButton rbRelationLover;

  @NonNull
  public final ShapeRadioButton rbSexBoy;

  @NonNull
  public final ShapeRadioButton rbSexGirl;

  /**
   * Six radio groups are exposed as plain references. Reading or setting the checked button is
   * left entirely to whoever holds the binding.
   */
  @NonNull
  public final ShapeRadioGroup rgPersonality1;

  @NonNull
  public final ShapeRadioGroup rgPersonality2;

  @NonNull
  public final ShapeRadioGroup rgPersonality3;

  @NonNull
  public final ShapeRadioGroup rgPersonality4;

  @NonNull
  public final ShapeRadioGroup rgRelation;

  @NonNull
  public final ShapeRadioGroup rgSex;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Many share a type,
   * for example the 13 ShapeRadioButton parameters, so swapping two arguments still compiles and
   * silently exchanges which view each field holds.
   */
  private ActivityParaInitBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnPersonalityNext, @NonNull ShapeButton btnPersonalitySkip,
      @NonNull ShapeButton btnRelationNext, @NonNull ShapeButton btnSexNext,
      @NonNull View divInit1, @NonNull View divInit2, @NonNull View divInit3,
      @NonNull EditText etParaNickname, @NonNull EditText etRelation, @NonNull ImageView ivInit1,
      @NonNull ImageView ivInit2, @NonNull ImageView ivInit3, @NonNull ImageView ivInit4,
      @NonNull FrameLayout layoutInit1, @NonNull FrameLayout layoutInit2,
      @NonNull FrameLayout layoutInit3, @NonNull FrameLayout layoutInit4,
      @NonNull ShapeLinearLayout layoutInitFinish, @NonNull ShapeRadioButton personalityE,
      @NonNull ShapeRadioButton personalityF, @NonNull ShapeRadioButton personalityI,
      @NonNull ShapeRadioButton personalityJ, @NonNull ShapeRadioButton personalityN,
      @NonNull ShapeRadioButton personalityP, @NonNull ShapeRadioButton personalityS,
      @NonNull ShapeRadioButton personalityT, @NonNull ShapeRadioButton rbRelationAi,
      @NonNull ShapeRadioButton rbRelationFriend, @NonNull ShapeRadioButton rbRelationLover,
      @NonNull ShapeRadioButton rbSexBoy, @NonNull ShapeRadioButton rbSexGirl,
      @NonNull ShapeRadioGroup rgPersonality1, @NonNull ShapeRadioGroup rgPersonality2,
      @NonNull ShapeRadioGroup rgPersonality3, @NonNull ShapeRadioGroup rgPersonality4,
      @NonNull ShapeRadioGroup rgRelation, @NonNull ShapeRadioGroup rgSex) {
    this.rootView = rootView;
    this.btnPersonalityNext = btnPersonalityNext;
    this.btnPersonalitySkip = btnPersonalitySkip;
    this.btnRelationNext = btnRelationNext;
    this.btnSexNext = btnSexNext;
    this.divInit1 = divInit1;
    this.divInit2 = divInit2;
    this.divInit3 = divInit3;
    this.etParaNickname = etParaNickname;
    this.etRelation = etRelation;
    this.ivInit1 = ivInit1;
    this.ivInit2 = ivInit2;
    this.ivInit3 = ivInit3;
    this.ivInit4 = ivInit4;
    this.layoutInit1 = layoutInit1;
    this.layoutInit2 = layoutInit2;
    this.layoutInit3 = layoutInit3;
    this.layoutInit4 = layoutInit4;
    this.layoutInitFinish = layoutInitFinish;
    this.personalityE = personalityE;
    this.personalityF = personalityF;
    this.personalityI = personalityI;
    this.personalityJ = personalityJ;
    this.personalityN = personalityN;
    this.personalityP = personalityP;
    this.personalityS = personalityS;
    this.personalityT = personalityT;
    this.rbRelationAi = rbRelationAi;
    this.rbRelationFriend = rbRelationFriend;
    this.rbRelationLover = rbRelationLover;
    this.rbSexBoy = rbSexBoy;
    this.rbSexGirl = rbSexGirl;
    this.rgPersonality1 = rgPersonality1;
    this.rgPersonality2 = rgPersonality2;
    this.rgPersonality3 = rgPersonality3;
    this.rgPersonality4 = rgPersonality4;
    this.rgRelation = rgRelation;
    this.rgSex = rgSex;
  }

  /**
   * Returns the covariant LinearLayout type instead of View, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The returned root is not part of any view hierarchy
   * until the caller adds it.
   */
  @NonNull
  public static ActivityParaInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParaInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent the inflater still builds layout
    // params from it, and the return value stays the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_para_init, parent, false);
    // Attaching by hand keeps the view passed to bind equal to the layout root, which its cast
    // needs. Letting the inflater attach would return parent instead. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated by other means, as long as it holds every expected id. The lookup
   * order below only decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityParaInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_personality_next;
      // findChildViewById searches the children of rootView, not rootView itself, and takes its
      // return type from the assignment target. Views found before a failed lookup are simply
      // dropped.
      ShapeButton btnPersonalityNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalityNext == null) {
        break missingId;
      }

      id = R.id.btn_personality_skip;
      ShapeButton btnPersonalitySkip = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalitySkip == null) {
        break missingId;
      }

      id = R.id.btn_relation_next;
      ShapeButton btnRelationNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRelationNext == null) {
        break missingId;
      }

      id = R.id.btn_sex_next;
      ShapeButton btnSexNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSexNext == null) {
        break missingId;
      }

      id = R.id.div_init1;
      View divInit1 = ViewBindings.findChildViewById(rootView, id);
      if (divInit1 == null) {
        break missingId;
      }

      id = R.id.div_init2;
      View divInit2 = ViewBindings.findChildViewById(rootView, id);
      if (divInit2 == null) {
        break missingId;
      }

      id = R.id.div_init3;
      View divInit3 = ViewBindings.findChildViewById(rootView, id);
      if (divInit3 == null) {
        break missingId;
      }

      id = R.id.et_para_nickname;
      EditText etParaNickname = ViewBindings.findChildViewById(rootView, id);
      if (etParaNickname == null) {
        break missingId;
      }

      id = R.id.et_relation;
      EditText etRelation = ViewBindings.findChildViewById(rootView, id);
      if (etRelation == null) {
        break missingId;
      }

      id = R.id.iv_init1;
      ImageView ivInit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInit1 == null) {
        break missingId;
      }

      id = R.id.iv_init2;
      ImageView ivInit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInit2 == null) {
        break missingId;
      }

      id = R.id.iv_init3;
      ImageView ivInit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInit3 == null) {
        break missingId;
      }

      id = R.id.iv_init4;
      ImageView ivInit4 = ViewBindings.findChildViewById(rootView, id);
      if (ivInit4 == null) {
        break missingId;
      }

      id = R.id.layout_init1;
      FrameLayout layoutInit1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit1 == null) {
        break missingId;
      }

      id = R.id.layout_init2;
      FrameLayout layoutInit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit2 == null) {
        break missingId;
      }

      id = R.id.layout_init3;
      FrameLayout layoutInit3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit3 == null) {
        break missingId;
      }

      id = R.id.layout_init4;
      FrameLayout layoutInit4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit4 == null) {
        break missingId;
      }

      id = R.id.layout_init_finish;
      ShapeLinearLayout layoutInitFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitFinish == null) {
        break missingId;
      }

      id = R.id.personality_e;
      ShapeRadioButton personalityE = ViewBindings.findChildViewById(rootView, id);
      if (personalityE == null) {
        break missingId;
      }

      id = R.id.personality_f;
      ShapeRadioButton personalityF = ViewBindings.findChildViewById(rootView, id);
      if (personalityF == null) {
        break missingId;
      }

      id = R.id.personality_i;
      ShapeRadioButton personalityI = ViewBindings.findChildViewById(rootView, id);
      if (personalityI == null) {
        break missingId;
      }

      id = R.id.personality_j;
      ShapeRadioButton personalityJ = ViewBindings.findChildViewById(rootView, id);
      if (personalityJ == null) {
        break missingId;
      }

      id = R.id.personality_n;
      ShapeRadioButton personalityN = ViewBindings.findChildViewById(rootView, id);
      if (personalityN == null) {
        break missingId;
      }

      id = R.id.personality_p;
      ShapeRadioButton personalityP = ViewBindings.findChildViewById(rootView, id);
      if (personalityP == null) {
        break missingId;
      }

      id = R.id.personality_s;
      ShapeRadioButton personalityS = ViewBindings.findChildViewById(rootView, id);
      if (personalityS == null) {
        break missingId;
      }

      id = R.id.personality_t;
      ShapeRadioButton personalityT = ViewBindings.findChildViewById(rootView, id);
      if (personalityT == null) {
        break missingId;
      }

      id = R.id.rb_relation_ai;
      ShapeRadioButton rbRelationAi = ViewBindings.findChildViewById(rootView, id);
      if (rbRelationAi == null) {
        break missingId;
      }

      id = R.id.rb_relation_friend;
      ShapeRadioButton rbRelationFriend = ViewBindings.findChildViewById(rootView, id);
      if (rbRelationFriend == null) {
        break missingId;
      }

      id = R.id.rb_relation_lover;
      ShapeRadioButton rbRelationLover = ViewBindings.findChildViewById(rootView, id);
      if (rbRelationLover == null) {
        break missingId;
      }

      id = R.id.rb_sex_boy;
      ShapeRadioButton rbSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbSexBoy == null) {
        break missingId;
      }

      id = R.id.rb_sex_girl;
      ShapeRadioButton rbSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbSexGirl == null) {
        break missingId;
      }

      id = R.id.rg_personality_1;
      ShapeRadioGroup rgPersonality1 = ViewBindings.findChildViewById(rootView, id);
      if (rgPersonality1 == null) {
        break missingId;
      }

      id = R.id.rg_personality_2;
      ShapeRadioGroup rgPersonality2 = ViewBindings.findChildViewById(rootView, id);
      if (rgPersonality2 == null) {
        break missingId;
      }

      id = R.id.rg_personality_3;
      ShapeRadioGroup rgPersonality3 = ViewBindings.findChildViewById(rootView, id);
      if (rgPersonality3 == null) {
        break missingId;
      }

      id = R.id.rg_personality_4;
      ShapeRadioGroup rgPersonality4 = ViewBindings.findChildViewById(rootView, id);
      if (rgPersonality4 == null) {
        break missingId;
      }

      id = R.id.rg_relation;
      ShapeRadioGroup rgRelation = ViewBindings.findChildViewById(rootView, id);
      if (rgRelation == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      ShapeRadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The cast of rootView happens here, after the
      // lookups, so a missing id is reported before a wrong root type would be.
      return new ActivityParaInitBinding((LinearLayout) rootView, btnPersonalityNext,
          btnPersonalitySkip, btnRelationNext, btnSexNext, divInit1, divInit2, divInit3,
          etParaNickname, etRelation, ivInit1, ivInit2, ivInit3, ivInit4, layoutInit1, layoutInit2,
          layoutInit3, layoutInit4, layoutInitFinish, personalityE, personalityF, personalityI,
          personalityJ, personalityN, personalityP, personalityS, personalityT, rbRelationAi,
          rbRelationFriend, rbRelationLover, rbSexBoy, rbSexGirl, rgPersonality1, rgPersonality2,
          rgPersonality3, rgPersonality4, rgRelation, rgSex);
    }
    // getResourceName turns the numeric id left by the break into a name of the form
    // package:type/entry. For example, a missing rg_sex gives a name ending in id/rg_sex.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind need no throws
    // clause. The message names only the first missing id, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
