/*
 * Wraps the activity_novel_more_list layout in an object holding final references to its root and
 * five views found by id. bind builds it, either after one of the inflate overloads or on a tree
 * inflated elsewhere. bind checks back, back_log, more_rc, title and top in that order and throws
 * on the first one absent. The root is stored as both rootView and main.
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

public final class ActivityNovelMoreListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backLog;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView moreRc;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView top;

  /**
   * Stores the views as given, without checks; bind is the path that guarantees they are non-null.
   */
  public ActivityNovelMoreListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backLog, @NonNull RelativeLayout main, @NonNull RecyclerView moreRc,
      @NonNull TextView title, @NonNull ImageView top) {
    this.rootView = rootView;
    this.back = back;
    this.backLog = backLog;
    this.main = main;
    this.moreRc = moreRc;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. The attach below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_novel_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelMoreListBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast rather than looked up. A layout whose root is not a RelativeLayout throws
      // ClassCastException here, after back and back_log have already been found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.more_rc;
      RecyclerView moreRc = ViewBindings.findChildViewById(rootView, id);
      if (moreRc == null) {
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

      return new ActivityNovelMoreListBinding((RelativeLayout) rootView, back, backLog, main,
          moreRc, title, top);
    }
    // Example: with no view carrying the title id, id still holds the title id when the block is
    // left, so the message names title and not top, which was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
