/*
 * Binds the dialog_choose_index view tree: a LinearLayout root, a nested LinearLayout container
 * and a RecyclerView. The inflate overloads create the tree and pass it to bind, which resolves
 * both children by id before building the instance. The RecyclerView is only exposed here; no
 * adapter or layout manager is set on it in this class.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class DialogChooseIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llResolutionListContainer;

  @NonNull
  public final RecyclerView rlvIndexList;

  public DialogChooseIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llResolutionListContainer, @NonNull RecyclerView rlvIndexList) {
    this.rootView = rootView;
    this.llResolutionListContainer = llResolutionListContainer;
    this.rlvIndexList = rlvIndexList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate from attaching, so the addView below is the only attach, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseIndexBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ll_resolution_list_container;
      LinearLayout llResolutionListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResolutionListContainer == null) {
        break missingId;
      }

      // Checked after the container, so if both ids are missing the error names
      // ll_resolution_list_container.
      id = R.id.rlv_index_list;
      RecyclerView rlvIndexList = ViewBindings.findChildViewById(rootView, id);
      if (rlvIndexList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires the layout root to be a
      // LinearLayout.
      return new DialogChooseIndexBinding((LinearLayout) rootView, llResolutionListContainer,
          rlvIndexList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
