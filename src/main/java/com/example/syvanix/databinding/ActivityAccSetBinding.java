/*
 * Gives callers the required views of the activity_acc_set layout as typed final fields. Both
 * inflate methods end in bind, which can also take a tree inflated elsewhere. bind looks the ids
 * up in a fixed order and throws on the first one that is missing, so an instance it builds never
 * holds a null field.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class ActivityAccSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backLog;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toIcon;

  @NonNull
  public final LinearLayout ys;

  public ActivityAccSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backLog, @NonNull LinearLayout main, @NonNull TextView title,
      @NonNull TextView toIcon, @NonNull LinearLayout ys) {
    this.rootView = rootView;
    this.back = back;
    this.backLog = backLog;
    this.main = main;
    this.title = title;
    this.toIcon = toIcon;
    this.ys = ys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. So attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_acc_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccSetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_log;
      ImageView backLog = ViewBindings.findChildViewById(rootView, id);
      if (backLog == null) {
        break missingId;
      }

      // main is the root itself, so no lookup is needed. A root that is not a LinearLayout fails
      // this cast.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toIcon;
      TextView toIcon = ViewBindings.findChildViewById(rootView, id);
      if (toIcon == null) {
        break missingId;
      }

      id = R.id.ys;
      LinearLayout ys = ViewBindings.findChildViewById(rootView, id);
      if (ys == null) {
        break missingId;
      }

      return new ActivityAccSetBinding((LinearLayout) rootView, back, backLog, main, title, toIcon,
          ys);
    }
    // Example: if back and backLog are found but title is not, id is R.id.title here and the
    // message names it. toIcon and ys are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
