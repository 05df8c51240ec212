/*
 * Turns the dialog_js_novel_layout resource into typed view references. Both inflate methods build
 * the view tree and pass its root to bind, which finds the five TextView children by ID and hands
 * them, with the root, to the constructor. A binding is returned only when every one of those
 * views was found.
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

public final class DialogJsNovelLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView toJs;

  @NonNull
  public final TextView topB;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public DialogJsNovelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull TextView toJs, @NonNull TextView topB, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.close = close;
    this.toJs = toJs;
    this.topB = topB;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJsNovelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters and attaches nothing itself. The root
   * is added by hand when attachToParent is true, and that case needs a non-null parent or addView
   * throws.
   */
  @NonNull
  public static DialogJsNovelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_js_novel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJsNovelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. Breaking out therefore leaves id on the
    // first missing view, in the order close, to_js, top_b, tv1, tv2.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.to_js;
      TextView toJs = ViewBindings.findChildViewById(rootView, id);
      if (toJs == null) {
        break missingId;
      }

      id = R.id.top_b;
      TextView topB = ViewBindings.findChildViewById(rootView, id);
      if (topB == null) {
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

      return new DialogJsNovelLayoutBinding((RelativeLayout) rootView, close, toJs, topB, tv1, tv2);
    }
    // Reports the resource name, not the bare number, of that first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
