/*
 * Turns the dialog_type_check_layout resource into typed references to its LinearLayout root and
 * six children: TextViews btn, close, msg and top_view, a RelativeLayout with ID layout, and a
 * RecyclerView rc. inflate builds the tree and hands the root to bind, which finds each child by
 * ID and then calls the constructor.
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

public final class DialogTypeCheckLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView close;

  /**
   * Holds the view found under R.id.layout. The field name differs from both the ID and the
   * constructor parameter, so searching by the ID name will not find it.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView topView;

  public DialogTypeCheckLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView close, @NonNull RelativeLayout layout, @NonNull TextView msg,
      @NonNull RecyclerView rc, @NonNull TextView topView) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    // The parameter layout is stored in layout_2. Arguments reach their fields by position, so
    // bind must pass them in this order.
    this.layout_2 = layout;
    this.msg = msg;
    this.rc = rc;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypeCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_type_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeCheckLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.layout;
      // findChildViewById returns whatever type the variable asks for. A view with this ID that is
      // not a RelativeLayout therefore throws ClassCastException rather than being reported as
      // missing.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // top_view is the last lookup, so it is checked only after the other five have been found.
      id = R.id.top_view;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogTypeCheckLayoutBinding((LinearLayout) rootView, btn, close, layout, msg, rc,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
