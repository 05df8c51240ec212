/*
 * Binds the dialog_apr_toast_layout view tree: a RelativeLayout root, a nested RelativeLayout and
 * eight TextViews, each held in a final field. inflate builds the tree without attaching it,
 * optionally adds it to the given parent, then passes it to bind. bind resolves the nine children
 * by id in declaration order and stops at the first one it cannot find, so a layout missing
 * several ids reports only the earliest of them. Building through bind also requires the root
 * itself to be a RelativeLayout, since it is cast before the constructor call.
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

import com.example.syvanix.R;

public final class DialogAprToastLayoutBinding implements ViewBinding {
  /**
   * This is the root given to bind, kept apart from content, which is a child found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public DialogAprToastLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView bg,
      @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView close,
      @NonNull RelativeLayout content, @NonNull TextView msg1, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.bg = bg;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.close = close;
    this.content = content;
    this.msg1 = msg1;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAprToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAprToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_apr_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAprToastLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Unlike the other children, this lookup is typed as RelativeLayout, so a view with this id
      // of another type fails with ClassCastException at the assignment.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogAprToastLayoutBinding((RelativeLayout) rootView, bg, btn1, btn2, close,
          content, msg1, tv, tv1, tv2);
    }
    // getResourceName gives the full package:type/entry name, so a missing btn2 is reported as the
    // package name followed by id/btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
