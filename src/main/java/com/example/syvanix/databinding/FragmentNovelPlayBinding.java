/*
 * Binds the views of the fragment_novel_play layout to final fields: the root plus eight children
 * found by ID. The inflate overloads inflate that layout, add it to a parent if asked, and pass
 * the root to bind. bind looks the children up in a fixed order and either calls the constructor
 * with all of them or throws an exception naming the first missing ID.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;
import com.example.syvanix.view.NovelScorllVp;

public final class FragmentNovelPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ggLayout;

  /**
   * Uses the same resource ID as the NestedScrollVp field of the novel binding but is a
   * RelativeLayout here, because each binding types the field after its own layout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final NovelScorllVp novelscorll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toNext;

  @NonNull
  public final TextView toOld;

  @NonNull
  public final TextView toSet;

  public FragmentNovelPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ggLayout, @NonNull RelativeLayout mainLayout, @NonNull TextView msg,
      @NonNull NovelScorllVp novelscorll, @NonNull TextView title, @NonNull TextView toNext,
      @NonNull TextView toOld, @NonNull TextView toSet) {
    this.rootView = rootView;
    this.ggLayout = ggLayout;
    this.mainLayout = mainLayout;
    this.msg = msg;
    this.novelscorll = novelscorll;
    this.title = title;
    this.toNext = toNext;
    this.toOld = toOld;
    this.toSet = toSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root, the only view bind
    // accepts; attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novel_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup, so a null result breaks out with id naming the missing view;
      // with gg_layout present and msg absent, the message names msg and the later IDs are not
      // checked.
      id = R.id.gg_layout;
      FrameLayout ggLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.novelscorll;
      NovelScorllVp novelscorll = ViewBindings.findChildViewById(rootView, id);
      if (novelscorll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_next;
      TextView toNext = ViewBindings.findChildViewById(rootView, id);
      if (toNext == null) {
        break missingId;
      }

      id = R.id.to_old;
      TextView toOld = ViewBindings.findChildViewById(rootView, id);
      if (toOld == null) {
        break missingId;
      }

      id = R.id.to_set;
      TextView toSet = ViewBindings.findChildViewById(rootView, id);
      if (toSet == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any class other than RelativeLayout throws
      // ClassCastException here.
      return new FragmentNovelPlayBinding((RelativeLayout) rootView, ggLayout, mainLayout, msg,
          novelscorll, title, toNext, toOld, toSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
