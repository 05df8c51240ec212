/*
 * Binds the activity_back_video_show layout to typed final fields. These are eight TextViews, a
 * RelativeLayout named content, a ViewPager2, and the RelativeLayout root, which is stored twice
 * as rootView and main. Callers inflate through either inflate method or pass an existing tree to
 * bind. bind checks ten child ids in a fixed order and throws on the first one missing, so an
 * instance it builds has no null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.R;

public final class ActivityBackVideoShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView log;

  @NonNull
  public final TextView log2;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView toNext;

  @NonNull
  public final TextView toOld;

  @NonNull
  public final TextView toPlay;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The constructor only stores its arguments and checks nothing. bind is the path that guarantees
   * they are non-null.
   */
  public ActivityBackVideoShowBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull RelativeLayout content, @NonNull TextView log, @NonNull TextView log2,
      @NonNull RelativeLayout main, @NonNull TextView name, @NonNull TextView toNext,
      @NonNull TextView toOld, @NonNull TextView toPlay, @NonNull TextView tv,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.log = log;
    this.log2 = log2;
    this.main = main;
    this.name = name;
    this.toNext = toNext;
    this.toOld = toOld;
    this.toPlay = toPlay;
    this.tv = tv;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root, which bind
    // needs, rather than the parent. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_back_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackVideoShowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.log2;
      TextView log2 = ViewBindings.findChildViewById(rootView, id);
      if (log2 == null) {
        break missingId;
      }

      // main is rootView itself rather than a child, so it is cast instead of looked up. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.to_next;
      TextView toNext = ViewBindings.findChildViewById(rootView, id);
      if (toNext == null) {
        break missingId;
      }

      id = R.id.to_old;
      TextView toOld = ViewBindings.findChildViewById(rootView, id);
      if (toOld == null) {
        break missingId;
      }

      id = R.id.to_play;
      TextView toPlay = ViewBindings.findChildViewById(rootView, id);
      if (toPlay == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityBackVideoShowBinding((RelativeLayout) rootView, back, content, log, log2,
          main, name, toNext, toOld, toPlay, tv, vp);
    }
    // Example: if to_old is missing, the checks for back through to_next pass and id is
    // R.id.to_old at the break. to_play, tv and vp are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
