/*
 * Wraps the view tree inflated from dialog_apr_res_layout and holds direct references to its
 * LinearLayout root and five TextView children, so callers avoid repeated id lookups. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each child by id
 * in a fixed order and builds the instance through the constructor. Every field is final and set
 * once, and bind throws a NullPointerException naming the first id it fails to find.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class DialogAprResLayoutBinding implements ViewBinding {
  /**
   * The same view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tv;

  public DialogAprResLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bg,
      @NonNull TextView btn1, @NonNull TextView close, @NonNull TextView msg,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.bg = bg;
    this.btn1 = btn1;
    this.close = close;
    this.msg = msg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAprResLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAprResLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the parent only supplies layout parameters, and attaching happens
    // below; this means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_apr_res_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAprResLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      TextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DialogAprResLayoutBinding((LinearLayout) rootView, bg, btn1, close, msg, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
