/*
 * Holds typed references to the views of the activity_save layout, among them a RecyclerView and
 * the TextViews novel and video. inflate creates the layout and passes its root to bind. bind
 * finds each required child by ID and returns a binding only when every one exists; otherwise it
 * throws with the first missing ID's resource name. The root RelativeLayout fills both rootView
 * and main.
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

public final class ActivitySaveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Holds the LinearLayout whose ID is layout; the lookup uses R.id.layout, not a name matching
   * this field.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView novel;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView video;

  /**
   * Stores the views unchecked; only bind confirms that each one is present before calling this.
   */
  public ActivitySaveBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout layout_2, @NonNull RelativeLayout main,
      @NonNull TextView novel, @NonNull RecyclerView rc, @NonNull TextView top,
      @NonNull TextView video) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.layout_2 = layout_2;
    this.main = main;
    this.novel = novel;
    this.rc = rc;
    this.top = top;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. The view is added to it below only when
    // attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to its ID and skips the rest. A layout
    // missing both rc and video therefore reports only rc.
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

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // main is the root cast to RelativeLayout, so it and rootView are always the same object;
      // any other root type throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.novel;
      TextView novel = ViewBindings.findChildViewById(rootView, id);
      if (novel == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivitySaveBinding((RelativeLayout) rootView, back, backLayout, layout, main,
          novel, rc, top, video);
    }
    // Converts the leftover id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
