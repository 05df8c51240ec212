/*
 * Holds typed references to the views of the fragment_novel layout, so callers use fields instead
 * of repeated ID lookups. An instance comes from either inflate overload, which inflates the
 * layout and passes the root to bind, or from calling bind directly on a view already inflated
 * from that layout. bind finds all sixteen child views by ID in a fixed order. It then either
 * builds the binding through the constructor or throws an exception naming the first ID it could
 * not find.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.R;
import com.example.syvanix.view.NestedScrollVp;
import com.example.syvanix.view.NestedScrollableHost;

/**
 * Implements ViewBinding so code that handles any binding can reach the inflated tree through
 * getRoot.
 */
public final class FragmentNovelBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to RelativeLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView fl;

  @NonNull
  public final RecyclerView hist;

  @NonNull
  public final NestedScrollableHost histLayout;

  @NonNull
  public final LinearLayout histMore;

  @NonNull
  public final LinearLayout histTop;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView list;

  /**
   * Shares its resource ID with a RelativeLayout field in the play-screen binding; its type here
   * follows this layout, so the typed lookup in bind fails if the view under that ID is of another
   * class.
   */
  @NonNull
  public final NestedScrollVp mainLayout;

  @NonNull
  public final ImageView serc;

  @NonNull
  public final TextView tj;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final NestedScrollVp typeLayout;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final NestedScrollableHost vpLayout;

  /**
   * Stores each view as given without checking it; the non-null guarantee comes from bind, which
   * only calls this after every lookup succeeded.
   */
  public FragmentNovelBinding(@NonNull RelativeLayout rootView, @NonNull TextView fl,
      @NonNull RecyclerView hist, @NonNull NestedScrollableHost histLayout,
      @NonNull LinearLayout histMore, @NonNull LinearLayout histTop, @NonNull LinearLayout layout,
      @NonNull RecyclerView list, @NonNull NestedScrollVp mainLayout, @NonNull ImageView serc,
      @NonNull TextView tj, @NonNull TextView top, @NonNull TextView tv1,
      @NonNull NestedScrollVp typeLayout, @NonNull RecyclerView typeList, @NonNull ViewPager2 vp,
      @NonNull NestedScrollableHost vpLayout) {
    this.rootView = rootView;
    this.fl = fl;
    this.hist = hist;
    this.histLayout = histLayout;
    this.histMore = histMore;
    this.histTop = histTop;
    this.layout = layout;
    this.list = list;
    this.mainLayout = mainLayout;
    this.serc = serc;
    this.tj = tj;
    this.top = top;
    this.tv1 = tv1;
    this.typeLayout = typeLayout;
    this.typeList = typeList;
    this.vp = vp;
    this.vpLayout = vpLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than the parent, which is what bind needs; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_novel, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere, and returns a
   * new binding on each call.
   */
  @NonNull
  public static FragmentNovelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a null result breaks out with id still
      // holding that view's ID: if fl is found but hist is missing, id equals R.id.hist and the
      // message names hist.
      id = R.id.fl;
      TextView fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.hist;
      RecyclerView hist = ViewBindings.findChildViewById(rootView, id);
      if (hist == null) {
        break missingId;
      }

      id = R.id.hist_layout;
      NestedScrollableHost histLayout = ViewBindings.findChildViewById(rootView, id);
      if (histLayout == null) {
        break missingId;
      }

      id = R.id.hist_more;
      LinearLayout histMore = ViewBindings.findChildViewById(rootView, id);
      if (histMore == null) {
        break missingId;
      }

      id = R.id.hist_top;
      LinearLayout histTop = ViewBindings.findChildViewById(rootView, id);
      if (histTop == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_layout;
      NestedScrollVp mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.serc;
      ImageView serc = ViewBindings.findChildViewById(rootView, id);
      if (serc == null) {
        break missingId;
      }

      id = R.id.tj;
      TextView tj = ViewBindings.findChildViewById(rootView, id);
      if (tj == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.type_layout;
      NestedScrollVp typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp_layout;
      NestedScrollableHost vpLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentNovelBinding((RelativeLayout) rootView, fl, hist, histLayout, histMore,
          histTop, layout, list, mainLayout, serc, tj, top, tv1, typeLayout, typeList, vp,
          vpLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
