/*
 * Wraps the view tree of the activity_novel_by_type layout in an object whose final fields point
 * straight at its named views, so callers look each view up once instead of searching the tree on
 * every use. Control runs from either inflate overload into bind, which resolves twenty-four ids
 * in a fixed order and passes the results to the constructor. bind can also be called on a tree
 * that was inflated elsewhere. The root itself is stored twice, as rootView and as main. Apart
 * from these references the object holds no state, and a missing id stops construction with an
 * exception naming that id.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind, called directly or through inflate, guarantees that every field is non-null. The public
 * constructor checks nothing, so a caller using it directly must supply every view itself.
 */
public final class ActivityNovelByTypeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it receives to RelativeLayout, so a
   * layout with another root type throws ClassCastException before any field is set.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final RecyclerView checkRc;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView enState1;

  @NonNull
  public final TextView enState2;

  @NonNull
  public final TextView enState3;

  @NonNull
  public final LinearLayout enStateLayout;

  @NonNull
  public final TextView fg;

  @NonNull
  public final ImageView keyIv;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final TextView keyTv;

  /**
   * Same object as rootView: bind fills both from the one root view rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView moreRc;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView sexTv;

  /**
   * Its lookup is checked like every other, so the layout must hold a view with id smartref that
   * is a SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartref;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView top;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout typeMainLayout;

  public ActivityNovelByTypeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backIv, @NonNull RelativeLayout checkLayout,
      @NonNull RecyclerView checkRc, @NonNull ImageView codeIv, @NonNull LinearLayout codeLayout,
      @NonNull TextView codeTv, @NonNull TextView enState1, @NonNull TextView enState2,
      @NonNull TextView enState3, @NonNull LinearLayout enStateLayout, @NonNull TextView fg,
      @NonNull ImageView keyIv, @NonNull LinearLayout keyLayout, @NonNull TextView keyTv,
      @NonNull RelativeLayout main, @NonNull RecyclerView moreRc, @NonNull ImageView sexIv,
      @NonNull LinearLayout sexLayout, @NonNull TextView sexTv, @NonNull SmartRefreshLayout smartref,
      @NonNull TextView title, @NonNull ImageView top, @NonNull LinearLayout typeLayout,
      @NonNull LinearLayout typeMainLayout) {
    this.rootView = rootView;
    this.back = back;
    this.backIv = backIv;
    this.checkLayout = checkLayout;
    this.checkRc = checkRc;
    this.codeIv = codeIv;
    this.codeLayout = codeLayout;
    this.codeTv = codeTv;
    this.enState1 = enState1;
    this.enState2 = enState2;
    this.enState3 = enState3;
    this.enStateLayout = enStateLayout;
    this.fg = fg;
    this.keyIv = keyIv;
    this.keyLayout = keyLayout;
    this.keyTv = keyTv;
    this.main = main;
    this.moreRc = moreRc;
    this.sexIv = sexIv;
    this.sexLayout = sexLayout;
    this.sexTv = sexTv;
    this.smartref = smartref;
    this.title = title;
    this.top = top;
    this.typeLayout = typeLayout;
    this.typeMainLayout = typeMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters generated from a parent.
   */
  @NonNull
  public static ActivityNovelByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the tree detached, so the step below decides whether it is added.
    View root = inflater.inflate(R.layout.activity_novel_by_type, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, so a layout lacking a required id fails here even
    // though inflation succeeded.
    return bind(root);
  }

  /**
   * Resolves each required view in the order written and returns a binding only when every lookup
   * succeeds. The first failed lookup ends the search, and later ids are never checked.
   */
  @NonNull
  public static ActivityNovelByTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so on failure it names exactly the view that was not
    // found.
    int id;
    // Each break leaves this block and skips the return, falling through to the error path below.
    missingId: {
      id = R.id.back;
      // The declared type of the local fixes the cast applied to the lookup result. A view with
      // this id but of another class throws ClassCastException instead of taking the error path.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.check_layout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.check_rc;
      RecyclerView checkRc = ViewBindings.findChildViewById(rootView, id);
      if (checkRc == null) {
        break missingId;
      }

      id = R.id.code_iv;
      ImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.en_state_1;
      TextView enState1 = ViewBindings.findChildViewById(rootView, id);
      if (enState1 == null) {
        break missingId;
      }

      id = R.id.en_state_2;
      TextView enState2 = ViewBindings.findChildViewById(rootView, id);
      if (enState2 == null) {
        break missingId;
      }

      id = R.id.en_state_3;
      TextView enState3 = ViewBindings.findChildViewById(rootView, id);
      if (enState3 == null) {
        break missingId;
      }

      id = R.id.en_state_layout;
      LinearLayout enStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (enStateLayout == null) {
        break missingId;
      }

      id = R.id.fg;
      TextView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.key_iv;
      ImageView keyIv = ViewBindings.findChildViewById(rootView, id);
      if (keyIv == null) {
        break missingId;
      }

      id = R.id.key_layout;
      LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      // main is not looked up: it is the root itself, cast here, and it reaches the constructor as
      // both rootView and main.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.more_rc;
      RecyclerView moreRc = ViewBindings.findChildViewById(rootView, id);
      if (moreRc == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.smartref;
      SmartRefreshLayout smartref = ViewBindings.findChildViewById(rootView, id);
      if (smartref == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The id is spelled type_main_Layout with a capital L, and the layout must keep that exact
      // case.
      id = R.id.type_main_Layout;
      LinearLayout typeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeMainLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views, so every argument is non-null.
      return new ActivityNovelByTypeBinding((RelativeLayout) rootView, back, backIv, checkLayout,
          checkRc, codeIv, codeLayout, codeTv, enState1, enState2, enState3, enStateLayout, fg,
          keyIv, keyLayout, keyTv, main, moreRc, sexIv, sexLayout, sexTv, smartref, title, top,
          typeLayout, typeMainLayout);
    }
    // Example: if check_rc were absent, id would still hold the check_rc id from its assignment,
    // and getResourceName returns a name of the form package:id/check_rc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException although nothing null was dereferenced, so a caller
    // handling bind failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
