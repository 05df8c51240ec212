/*
 * Holds typed references to the views of the activity_novel_search layout, including an EditText
 * and a RecyclerView. The inflate methods create the layout and hand its root to bind. bind looks
 * up each required child by ID and builds the binding only when all are present; otherwise it
 * throws, naming the first missing ID. The root RelativeLayout is kept both as rootView and as
 * main.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNovelSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText et;

  /**
   * Holds the view whose ID is layout. The field name differs from the ID, so the lookup uses
   * R.id.layout, not a name matching this field.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView log;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView start;

  @NonNull
  public final RecyclerView tjRc;

  @NonNull
  public final TextView top;

  @NonNull
  public final ImageView topIv;

  /**
   * Takes the views as given, without checks; bind supplies them only after confirming that each
   * one exists.
   */
  public ActivityNovelSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull EditText et, @NonNull RelativeLayout layout_2, @NonNull LinearLayout ll,
      @NonNull TextView log, @NonNull RelativeLayout main, @NonNull TextView start,
      @NonNull RecyclerView tjRc, @NonNull TextView top, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.back = back;
    this.et = et;
    this.layout_2 = layout_2;
    this.ll = ll;
    this.log = log;
    this.main = main;
    this.start = start;
    this.tjRc = tjRc;
    this.top = top;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to give the root matching LayoutParams. Attaching happens
    // below, only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_novel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.layout;
      // The local is named layout, but it reaches the layout_2 field through the constructor's
      // fourth parameter.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      // main is the root itself, not a looked-up child. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tj_rc;
      RecyclerView tjRc = ViewBindings.findChildViewById(rootView, id);
      if (tjRc == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      return new ActivityNovelSearchBinding((RelativeLayout) rootView, back, et, layout, ll, log,
          main, start, tjRc, top, topIv);
    }
    // Builds the error message from the resource name of the failing ID rather than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
