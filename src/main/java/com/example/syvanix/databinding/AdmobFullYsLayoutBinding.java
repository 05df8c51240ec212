/*
 * Wraps the full-screen native ad layout in typed fields so ad code can register each asset view
 * on the NativeAdView root. inflate passes the new root to bind, which finds body, btm, headline,
 * img and media in that order and then builds the binding. The first absent id ends the search
 * with a NullPointerException naming it.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.example.syvanix.R;

/**
 * Binding for R.layout.admob_full_ys_layout, the full-screen native ad: a NativeAdView root with
 * the headline, body, call-to-action (btm), media and AdChoices image (img) views.
 */
public final class AdmobFullYsLayoutBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btm;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MediaView media;

  public AdmobFullYsLayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView body,
      @NonNull TextView btm, @NonNull TextView headline, @NonNull ImageView img,
      @NonNull MediaView media) {
    this.rootView = rootView;
    this.body = body;
    this.btm = btm;
    this.headline = headline;
    this.img = img;
    this.media = media;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobFullYsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobFullYsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.admob_full_ys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, because the final cast to NativeAdView throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static AdmobFullYsLayoutBinding bind(@NonNull View rootView) {
    // id holds the id just searched, so a miss names that view in the message.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btm;
      TextView btm = ViewBindings.findChildViewById(rootView, id);
      if (btm == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.media;
      // The generic lookup is cast to MediaView on assignment, so an id bound to another view
      // class throws ClassCastException rather than yielding null.
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      return new AdmobFullYsLayoutBinding((NativeAdView) rootView, body, btm, headline, img, media);
    }
    // Only a break reaches here, and id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
