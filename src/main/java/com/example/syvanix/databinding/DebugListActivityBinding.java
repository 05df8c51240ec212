/*
 * Binds the debug list screen's layout to typed fields for its back button and RecyclerView.
 * inflate produces the root, and bind looks up iv_back and then recycler, building the binding
 * only when both exist. The first missing one throws a NullPointerException naming its id.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

/**
 * Binding for R.layout.debug_list_activity: a back button over the list of debug entries.
 */
public final class DebugListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  public DebugListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply; the optional add happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugListActivityBinding bind(@NonNull View rootView) {
    // id holds the id just searched, so a miss names that view in the message.
    int id;
    missingId: {
      // The layout id iv_back maps to the camel-case field ivBack.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DebugListActivityBinding((LinearLayout) rootView, ivBack, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
