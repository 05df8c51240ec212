/*
 * Turns the dialog_qx_layout resource into typed view references held in final fields. inflate
 * builds the tree and passes its root to bind, which finds the five TextView children btn, close,
 * iv, msg and top_view and passes them with the root to the constructor. A missing child makes
 * bind throw, so no binding is returned with a null field.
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

public final class DialogQxLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView iv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView topView;

  public DialogQxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView close, @NonNull TextView iv, @NonNull TextView msg,
      @NonNull TextView topView) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.iv = iv;
    this.msg = msg;
    this.topView = topView;
  }

  /**
   * Returns the root as a LinearLayout, the same object as the rootView field, so callers get the
   * narrower type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater. Passing false lets parent supply
    // layout parameters, while the root is attached, if at all, by the addView below.
    View root = inflater.inflate(R.layout.dialog_qx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break at the first null lookup, which skips the constructor and falls
    // through to the exception.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv;
      TextView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.top_view;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogQxLayoutBinding((LinearLayout) rootView, btn, close, iv, msg, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
