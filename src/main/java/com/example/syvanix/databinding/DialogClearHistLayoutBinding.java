/*
 * Binds the dialog_clear_hist_layout view tree, holding its LinearLayout root and four TextView
 * children in final fields. The inflate overloads produce the tree and hand it to bind. bind
 * resolves btn, close, msg and tv in that order and throws a NullPointerException naming the first
 * id it cannot find. The instance cannot change once built, and getRoot returns the exact view
 * passed to bind.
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

public final class DialogClearHistLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tv;

  public DialogClearHistLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView close, @NonNull TextView msg, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btn = btn;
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
  public static DialogClearHistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearHistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards still gives the root the parent's
    // layout parameters; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_clear_hist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearHistLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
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

      // The root is cast to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException.
      return new DialogClearHistLayoutBinding((LinearLayout) rootView, btn, close, msg, tv);
    }
    // For a missing msg, the message ends in that id's full resource name, of the form
    // package:id/msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
