/*
 * Gives typed access to the fragment_shortplay_stream layout: its RelativeLayout root and six
 * children, including a Lottie animation view and a ViewPager2. Either inflate overload inflates
 * the layout and passes the root to bind. bind finds the children by ID in order and builds the
 * binding only when every one is present; otherwise it throws an exception naming the first
 * missing ID.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.example.syvanix.R;
import com.example.syvanix.view.PinClickImageView;

public final class FragmentShortplayStreamBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noDataLayoput;

  @NonNull
  public final TextView reGet;

  @NonNull
  public final LottieAnimationView typeLott;

  @NonNull
  public final PinClickImageView videoState;

  @NonNull
  public final ViewPager2 vpShortplayFeed;

  @NonNull
  public final LinearLayout ydLayou;

  public FragmentShortplayStreamBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noDataLayoput, @NonNull TextView reGet,
      @NonNull LottieAnimationView typeLott, @NonNull PinClickImageView videoState,
      @NonNull ViewPager2 vpShortplayFeed, @NonNull LinearLayout ydLayou) {
    this.rootView = rootView;
    this.noDataLayoput = noDataLayoput;
    this.reGet = reGet;
    this.typeLott = typeLott;
    this.videoState = videoState;
    this.vpShortplayFeed = vpShortplayFeed;
    this.ydLayou = ydLayou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortplayStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortplayStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_shortplay_stream, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortplayStreamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // Lookups run in declaration order and id tracks the current one; if no_data_layoput and
      // re_get are found but type_lott is absent, the break leaves id equal to R.id.type_lott.
      id = R.id.no_data_layoput;
      LinearLayout noDataLayoput = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoput == null) {
        break missingId;
      }

      id = R.id.re_get;
      TextView reGet = ViewBindings.findChildViewById(rootView, id);
      if (reGet == null) {
        break missingId;
      }

      id = R.id.type_lott;
      LottieAnimationView typeLott = ViewBindings.findChildViewById(rootView, id);
      if (typeLott == null) {
        break missingId;
      }

      id = R.id.video_state;
      PinClickImageView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.vp_shortplay_feed;
      ViewPager2 vpShortplayFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpShortplayFeed == null) {
        break missingId;
      }

      id = R.id.yd_layou;
      LinearLayout ydLayou = ViewBindings.findChildViewById(rootView, id);
      if (ydLayou == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the unchecked cast requires a
      // RelativeLayout root.
      return new FragmentShortplayStreamBinding((RelativeLayout) rootView, noDataLayoput, reGet,
          typeLott, videoState, vpShortplayFeed, ydLayou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName rather than the bare integer ID, so the
    // missing view can be identified from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
