/*
 * Turns the dialog_restor_layout resource into typed references to its LinearLayout root and four
 * TextView children: btn, close, iv and msg. inflate builds the tree and passes the root to bind,
 * which finds each child by ID and only then builds the object.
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

public final class DialogRestorLayoutBinding implements ViewBinding {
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

  public DialogRestorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView close, @NonNull TextView iv, @NonNull TextView msg) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.iv = iv;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without layout parameters from a parent and
   * is left unattached.
   */
  @NonNull
  public static DialogRestorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order btn, close, iv, msg and stop at the first absent view. For
    // example, with iv and msg both missing, id ends as R.id.iv and only iv is reported.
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

      // This line is reached only after all four lookups returned non-null, so the constructor
      // never receives a null view from here.
      return new DialogRestorLayoutBinding((LinearLayout) rootView, btn, close, iv, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
