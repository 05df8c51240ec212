/*
 * Binds the fragment_local_video_play layout and exposes its RelativeLayout root and ten children
 * as typed final fields, among them a TextureView, a SeekBar and a LottieAnimationView. Both
 * inflate overloads route into bind, which is also the entry point for a root inflated elsewhere.
 * bind checks each child id in a fixed order. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.syvanix.R;

public final class FragmentLocalVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btmZw;

  @NonNull
  public final TextView errBtn;

  @NonNull
  public final LinearLayout errLayout;

  @NonNull
  public final TextView fgView;

  @NonNull
  public final ImageView imsg;

  /**
   * Typed as LottieAnimationView, so callers can use Lottie's playback methods on it without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView playTv;

  /**
   * Its id is R.id.playView, written in camelCase unlike the snake_case ids around it, so the
   * layout must keep that exact spelling or bind fails.
   */
  @NonNull
  public final TextureView playView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout setLayout;

  /**
   * Assigns the views without checking them. Only bind rejects missing views, so a direct call
   * with nulls produces fields that break the NonNull annotations.
   */
  public FragmentLocalVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btmZw,
      @NonNull TextView errBtn, @NonNull LinearLayout errLayout, @NonNull TextView fgView,
      @NonNull ImageView imsg, @NonNull LottieAnimationView loadingView,
      @NonNull TextView playTv, @NonNull TextureView playView, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout setLayout) {
    this.rootView = rootView;
    this.btmZw = btmZw;
    this.errBtn = errBtn;
    this.errLayout = errLayout;
    this.fgView = fgView;
    this.imsg = imsg;
    this.loadingView = loadingView;
    this.playTv = playTv;
    this.playView = playView;
    this.seekBar = seekBar;
    this.setLayout = setLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root instead of the
    // parent; the parent still supplies the layout params. When attachToParent is true, addView is
    // called on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_local_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed. If
    // err_layout is missing, btm_zw and err_btn have already been found, id still holds
    // R.id.err_layout, and fg_view through set_layout are never looked up.
    missingId: {
      id = R.id.btm_zw;
      TextView btmZw = ViewBindings.findChildViewById(rootView, id);
      if (btmZw == null) {
        break missingId;
      }

      id = R.id.err_btn;
      TextView errBtn = ViewBindings.findChildViewById(rootView, id);
      if (errBtn == null) {
        break missingId;
      }

      id = R.id.err_layout;
      LinearLayout errLayout = ViewBindings.findChildViewById(rootView, id);
      if (errLayout == null) {
        break missingId;
      }

      id = R.id.fg_view;
      TextView fgView = ViewBindings.findChildViewById(rootView, id);
      if (fgView == null) {
        break missingId;
      }

      id = R.id.imsg;
      ImageView imsg = ViewBindings.findChildViewById(rootView, id);
      if (imsg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.play_tv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.playView;
      TextureView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.set_layout;
      RelativeLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the rootView field and
      // the return type of getRoot.
      return new FragmentLocalVideoPlayBinding((RelativeLayout) rootView, btmZw, errBtn, errLayout,
          fgView, imsg, loadingView, playTv, playView, seekBar, setLayout);
    }
    // getResourceName gives "package:type/entry", for example "com.example.syvanix:id/seek_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
