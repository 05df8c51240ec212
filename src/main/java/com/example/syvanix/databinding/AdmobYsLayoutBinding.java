/*
 * Binds the small native ad layout. inflate builds it, and bind finds body, headline and icon
 * under the NativeAdView root before constructing the binding. Any absent id stops the search at
 * once and throws a NullPointerException naming it, so callers never get a binding with a null
 * asset view.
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

import com.google.android.gms.ads.nativead.NativeAdView;

import com.example.syvanix.R;

/**
 * Binding for R.layout.admob_ys_layout, the small native ad: a NativeAdView root with headline,
 * body and icon.
 */
public final class AdmobYsLayoutBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  public AdmobYsLayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView body,
      @NonNull TextView headline, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.body = body;
    this.headline = headline;
    this.icon = icon;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobYsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobYsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent afterwards, and
    // only when requested.
    View root = inflater.inflate(R.layout.admob_ys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobYsLayoutBinding bind(@NonNull View rootView) {
    // id holds the id just searched, so a miss names that view in the message.
    int id;
    // Lookups go body, headline, icon; when several are missing, the error names the earliest in
    // that order.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casting the root to NativeAdView requires bind to receive the layout's root, not one of
      // its children.
      return new AdmobYsLayoutBinding((NativeAdView) rootView, body, headline, icon);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
