/*
 * Binds the dialog_buy_err_layout view tree, keeping its LinearLayout root and four TextView
 * children in final fields. The inflate overloads create the tree and route it through bind, which
 * can also be called on a tree inflated elsewhere. bind checks btn, close, iv and msg in that
 * order and throws a NullPointerException naming the first id not found, so it never returns a
 * half-filled binding.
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

public final class DialogBuyErrLayoutBinding implements ViewBinding {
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

  public DialogBuyErrLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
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

  @NonNull
  public static DialogBuyErrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyErrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here and attachment happens explicitly below,
    // so attachToParent set with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_buy_err_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyErrLayoutBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogBuyErrLayoutBinding((LinearLayout) rootView, btn, close, iv, msg);
    }
    // Reached only through a break, so id holds the lookup that failed; if btn and msg were both
    // absent, btn is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
