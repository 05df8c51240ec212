/*
 * Wraps the fragment_home_vp_play layout so its RelativeLayout root and ten child views can be
 * used as typed final fields. Callers either inflate the layout through an inflate overload or
 * pass a root inflated elsewhere to bind, and both paths end in bind. bind looks up each required
 * child id in a fixed order and builds the object only when all of them are found. If any child is
 * absent it throws a NullPointerException naming the first missing id, so a partly filled binding
 * is never returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class FragmentHomeVpPlayBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the passed view to RelativeLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnVoice;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView fg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView mcIv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tmMc;

  /**
   * Stores the views as given without checking them. The null checks happen only in bind, so a
   * direct call can build a binding whose fields are null despite the annotations.
   */
  public FragmentHomeVpPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView btnVoice, @NonNull CardView card,
      @NonNull FrameLayout contentLayout, @NonNull TextView fg, @NonNull ImageView iv,
      @NonNull ImageView mcIv, @NonNull TextView msg, @NonNull TextView title,
      @NonNull TextView tmMc) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnVoice = btnVoice;
    this.card = card;
    this.contentLayout = contentLayout;
    this.fg = fg;
    this.iv = iv;
    this.mcIv = mcIv;
    this.msg = msg;
    this.title = title;
    this.tmMc = tmMc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVpPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVpPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because inflate would otherwise return
    // the parent rather than the layout root that bind needs. The parent is still passed so the
    // root gets layout params for it. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_vp_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVpPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the view that failed. For
    // example, if btn_layout and btn_voice are found but card is absent, id holds R.id.card, the
    // lookups after it are skipped, and only card is reported.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      TextView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fg;
      TextView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.mc_iv;
      ImageView mcIv = ViewBindings.findChildViewById(rootView, id);
      if (mcIv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tm_mc;
      TextView tmMc = ViewBindings.findChildViewById(rootView, id);
      if (tmMc == null) {
        break missingId;
      }

      return new FragmentHomeVpPlayBinding((RelativeLayout) rootView, btnLayout, btnVoice, card,
          contentLayout, fg, iv, mcIv, msg, title, tmMc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the full resource name, so a missing view reads like "com.example.syvanix:id/mc_iv"
    // rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
