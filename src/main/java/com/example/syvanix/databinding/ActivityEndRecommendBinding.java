/*
 * Binds the activity_end_recommend layout to typed final fields; its RelativeLayout root contains
 * TextViews, a LinearLayout and a RecyclerView. Both inflate methods end in bind, which checks
 * five child ids in a fixed order. bind stores the root as both rootView and main, and throws
 * naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class ActivityEndRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public ActivityEndRecommendBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout backLayout, @NonNull RelativeLayout main, @NonNull RecyclerView rc,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.main = main;
    this.rc = rc;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_end_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndRecommendBinding bind(@NonNull View rootView) {
    int id;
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

      // main is the root itself, so it needs no lookup. A root that is not a RelativeLayout fails
      // this cast.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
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

      // This line is reached only after all five lookups succeed, so every field passed in is
      // non-null.
      return new ActivityEndRecommendBinding((RelativeLayout) rootView, back, backLayout, main, rc,
          tv1, tv2);
    }
    // Example: if rc is missing, id is R.id.rc at the break and the message names it. tv1 and tv2
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
