/*
 * Gives typed access to the fragment_alone_play_list layout, a root FrameLayout with an ImageView,
 * a ViewPager2 and a TextView. Both inflate overloads end in bind, which finds the three children
 * by id in that order and builds the binding only if all of them exist.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.R;

public final class FragmentAlonePlayListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  /**
   * An AndroidX ViewPager2; the id is vp_shortplay_feed in the layout, mapped to camelCase for
   * this field.
   */
  @NonNull
  public final ViewPager2 vpShortplayFeed;

  @NonNull
  public final TextView zwTv;

  public FragmentAlonePlayListBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover,
      @NonNull ViewPager2 vpShortplayFeed, @NonNull TextView zwTv) {
    this.rootView = rootView;
    this.cover = cover;
    this.vpShortplayFeed = vpShortplayFeed;
    this.zwTv = zwTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlonePlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlonePlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind then
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_alone_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlonePlayListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.vp_shortplay_feed;
      ViewPager2 vpShortplayFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpShortplayFeed == null) {
        break missingId;
      }

      id = R.id.zw_tv;
      TextView zwTv = ViewBindings.findChildViewById(rootView, id);
      if (zwTv == null) {
        break missingId;
      }

      // A root other than FrameLayout fails this cast with ClassCastException, and only after all
      // three child lookups have passed.
      return new FragmentAlonePlayListBinding((FrameLayout) rootView, cover, vpShortplayFeed,
          zwTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with cover present but vp_shortplay_feed absent, id holds R.id.vp_shortplay_feed
    // and zw_tv is never looked up, so the message names only the ViewPager2 id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
