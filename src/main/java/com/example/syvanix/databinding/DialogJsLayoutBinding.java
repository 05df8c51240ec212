/*
 * Binds the dialog_js_layout view tree: a RelativeLayout root with four TextView children, among
 * them to_js, held in final fields. The inflate overloads inflate the layout, optionally attach
 * it, and delegate to bind. bind resolves close, to_js, tv1 and tv2 in that order and throws a
 * NullPointerException naming the first id not found, so a binding returned by bind has every
 * field set.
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

public final class DialogJsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView toJs;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public DialogJsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull TextView toJs, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.close = close;
    this.toJs = toJs;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops inflate from attaching and the addView below attaches instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_js_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJsLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The resource id to_js is stored in the field toJs; the error message uses the resource
      // name, not the field name.
      id = R.id.to_js;
      TextView toJs = ViewBindings.findChildViewById(rootView, id);
      if (toJs == null) {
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new DialogJsLayoutBinding((RelativeLayout) rootView, close, toJs, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
