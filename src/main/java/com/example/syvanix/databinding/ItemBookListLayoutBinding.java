/*
 * Binds the item_book_list_layout views: a LinearLayout root, a TextView (name), a RecyclerView
 * (rc), a LinearLayout (t0More) and an ImageView (toIcon). The inflate overloads feed the inflated
 * root into bind. bind finds the four children in order and fails fast at the first absent one, so
 * a returned binding has every field non-null. Only the references are held; the RecyclerView's
 * adapter and layout manager are left for callers to set.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class ItemBookListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final LinearLayout t0More;

  @NonNull
  public final ImageView toIcon;

  public ItemBookListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull RecyclerView rc, @NonNull LinearLayout t0More, @NonNull ImageView toIcon) {
    this.rootView = rootView;
    this.name = name;
    this.rc = rc;
    this.t0More = t0More;
    this.toIcon = toIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams during inflation; attaching is done separately by
   * addView, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemBookListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and reports whichever id was assigned
    // last. For example, if t0_more is missing, the error names t0_more while name and rc were
    // already found.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.t0_more;
      LinearLayout t0More = ViewBindings.findChildViewById(rootView, id);
      if (t0More == null) {
        break missingId;
      }

      id = R.id.toIcon;
      ImageView toIcon = ViewBindings.findChildViewById(rootView, id);
      if (toIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; a root of any other type throws
      // ClassCastException here.
      return new ItemBookListLayoutBinding((LinearLayout) rootView, name, rc, t0More, toIcon);
    }
    // Builds the message from the resource name rather than the raw integer id, so it stays
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
