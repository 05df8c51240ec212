/*
 * Inflates or wraps the activity_ui_modle_set layout and keeps typed references to its root and
 * the children it requires. The inflate overloads defer to bind, and bind resolves the ids in a
 * fixed order, stopping at the first one that is absent. The root doubles as main, so getRoot and
 * main return one RelativeLayout. The binding holds no other state.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class ActivityUiModleSetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView check1;

  @NonNull
  public final TextView check2;

  @NonNull
  public final TextView check3;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Set from the cast root in bind, so it is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Assigns each argument unchanged; several adjacent parameters are TextView, so callers must
   * keep the order or views end up in the wrong fields without a compile error.
   */
  public ActivityUiModleSetBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout backLayout, @NonNull TextView check1, @NonNull TextView check2,
      @NonNull TextView check3, @NonNull LinearLayout layout3, @NonNull RelativeLayout main,
      @NonNull TextView title, @NonNull TextView top, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.layout3 = layout3;
    this.main = main;
    this.title = title;
    this.top = top;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiModleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUiModleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root and not parent; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ui_modle_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiModleSetBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id left at the id that failed. For example, if only
    // check_2 is absent, back, back_layout and check_1 resolve, the break leaves id as
    // R.id.check_2, and the message ends with com.example.syvanix:id/check_2.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.check_1;
      TextView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      TextView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check_3;
      TextView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a non-RelativeLayout root throws ClassCastException
      // here, but only after the first six lookups have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityUiModleSetBinding((RelativeLayout) rootView, back, backLayout, check1,
          check2, check3, layout3, main, title, top, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
