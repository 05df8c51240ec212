/*
 * Binds toppn_novel_ys_layout, a LinearLayout root with six required children: a FrameLayout, an
 * ImageView, three TextViews including ctaButton, and a RelativeLayout. bind resolves them one at
 * a time in a fixed order and builds the binding only once all six are found. The first missing
 * child stops the remaining lookups and is the one named in the error. Both inflate overloads
 * route through bind, so an inflated layout that lacks any of these IDs never produces a binding.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class ToppnNovelYsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout atNativeView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout zdyLayout;

  public ToppnNovelYsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout atNativeView, @NonNull TextView bodyTextView,
      @NonNull TextView ctaButton, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView, @NonNull RelativeLayout zdyLayout) {
    this.rootView = rootView;
    this.atNativeView = atNativeView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.zdyLayout = zdyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToppnNovelYsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToppnNovelYsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the binding rooted at this
    // layout; parent only lends layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.toppn_novel_ys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToppnNovelYsLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it holds the ID that failed. For
    // example, if cta_button is absent while at_native_view and body_text_view were found, id
    // equals R.id.cta_button and the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.at_native_view;
      FrameLayout atNativeView = ViewBindings.findChildViewById(rootView, id);
      if (atNativeView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.zdy_layout;
      RelativeLayout zdyLayout = ViewBindings.findChildViewById(rootView, id);
      if (zdyLayout == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException, even after all six children were found.
      return new ToppnNovelYsLayoutBinding((LinearLayout) rootView, atNativeView, bodyTextView,
          ctaButton, iconImageView, titleTextView, zdyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
