/*
 * Holds typed references to the views of the first-language layout so callers skip repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * each of the sixteen child views by id and passes them, with the root, to the constructor. bind
 * fails fast: the first id not found ends the search with a NullPointerException naming that id,
 * so a binding exists only with every field set.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

/**
 * Binding for R.layout.activity_fisrt_language as the first-language screen of the older version
 * uses it: the language buttons lug1 to lug6, four tags and the labels.
 */
public final class ActivityFisrtLanguageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView iv;

  @NonNull
  public final TextView lug1;

  @NonNull
  public final TextView lug2;

  @NonNull
  public final TextView lug3;

  @NonNull
  public final TextView lug4;

  @NonNull
  public final TextView lug5;

  @NonNull
  public final TextView lug6;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  /**
   * Takes views that were already found and checks nothing itself, so any caller other than bind
   * must pass the root and the matching children of one inflated layout.
   */
  public ActivityFisrtLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView iv,
      @NonNull TextView lug1, @NonNull TextView lug2, @NonNull TextView lug3,
      @NonNull TextView lug4, @NonNull TextView lug5, @NonNull TextView lug6,
      @NonNull TextView skip, @NonNull TextView sure, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView type3, @NonNull TextView type4) {
    this.rootView = rootView;
    this.iv = iv;
    this.lug1 = lug1;
    this.lug2 = lug2;
    this.lug3 = lug3;
    this.lug4 = lug4;
    this.lug5 = lug5;
    this.lug6 = lug6;
    this.skip = skip;
    this.sure = sure;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
  }

  /**
   * Returns the RelativeLayout root, the view to set as content or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityFisrtLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but never lets the inflater attach; when asked,
   * attaching is done after inflation by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityFisrtLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fisrt_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated layout's root: the lookups search its descendants, and the final
   * cast needs a RelativeLayout.
   */
  @NonNull
  public static ActivityFisrtLanguageBinding bind(@NonNull View rootView) {
    // id holds the id just searched, so a miss names that view in the message.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still set.
    missingId: {
      // Lookups run in field order, so when several views are missing the message names the first:
      // lug3 rather than skip when both are absent.
      id = R.id.iv;
      TextView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lug1;
      TextView lug1 = ViewBindings.findChildViewById(rootView, id);
      if (lug1 == null) {
        break missingId;
      }

      id = R.id.lug2;
      TextView lug2 = ViewBindings.findChildViewById(rootView, id);
      if (lug2 == null) {
        break missingId;
      }

      id = R.id.lug3;
      TextView lug3 = ViewBindings.findChildViewById(rootView, id);
      if (lug3 == null) {
        break missingId;
      }

      id = R.id.lug4;
      TextView lug4 = ViewBindings.findChildViewById(rootView, id);
      if (lug4 == null) {
        break missingId;
      }

      id = R.id.lug5;
      TextView lug5 = ViewBindings.findChildViewById(rootView, id);
      if (lug5 == null) {
        break missingId;
      }

      id = R.id.lug6;
      TextView lug6 = ViewBindings.findChildViewById(rootView, id);
      if (lug6 == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      TextView type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityFisrtLanguageBinding((RelativeLayout) rootView, iv, lug1, lug2, lug3,
          lug4, lug5, lug6, skip, sure, tv3, tv4, tv5, type1, type2, type3, type4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
