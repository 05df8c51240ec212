/*
 * Binds the views of the fragment_video_play layout to typed final fields, so callers can reach
 * each child without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves twenty-two child ids in a fixed order and creates the
 * instance only when every one is found. The instance holds the root RelativeLayout and those
 * children in final fields, so the references never change after construction, and getRoot returns
 * the same root the lookups searched.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.syvanix.R;

public final class FragmentVideoPlayBinding implements ViewBinding {
  /**
   * The layout's top view, which is both the view bind searches and the view getRoot returns; bind
   * casts it, so it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout ggLayout;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView longTv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout palyContent;

  @NonNull
  public final TextView playBg1;

  @NonNull
  public final LottieAnimationView playBg2;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView saveName;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView speedMsg;

  @NonNull
  public final LinearLayout speedMsgLayout;

  @NonNull
  public final RelativeLayout toPlay;

  @NonNull
  public final LinearLayout toPlay2;

  @NonNull
  public final LinearLayout xj;

  @NonNull
  public final LinearLayout xj2;

  /**
   * Stores each reference as given, without checking it. Only bind guarantees that every argument
   * was found under rootView, so a caller who constructs directly must pass views that belong
   * together.
   */
  public FragmentVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout ggLayout,
      @NonNull LottieAnimationView loadingView, @NonNull TextView longTv, @NonNull TextView msg,
      @NonNull TextView msg2, @NonNull TextView name, @NonNull RelativeLayout palyContent,
      @NonNull TextView playBg1, @NonNull LottieAnimationView playBg2, @NonNull LinearLayout save,
      @NonNull TextView saveName, @NonNull TextView saveTv, @NonNull LinearLayout share,
      @NonNull TextView shareName, @NonNull TextView shareTv, @NonNull TextView speedMsg,
      @NonNull LinearLayout speedMsgLayout, @NonNull RelativeLayout toPlay,
      @NonNull LinearLayout toPlay2, @NonNull LinearLayout xj, @NonNull LinearLayout xj2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ggLayout = ggLayout;
    this.loadingView = loadingView;
    this.longTv = longTv;
    this.msg = msg;
    this.msg2 = msg2;
    this.name = name;
    this.palyContent = palyContent;
    this.playBg1 = playBg1;
    this.playBg2 = playBg2;
    this.save = save;
    this.saveName = saveName;
    this.saveTv = saveTv;
    this.share = share;
    this.shareName = shareName;
    this.shareTv = shareTv;
    this.speedMsg = speedMsg;
    this.speedMsgLayout = speedMsgLayout;
    this.toPlay = toPlay;
    this.toPlay2 = toPlay2;
    this.xj = xj;
    this.xj2 = xj2;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's own layout_ attributes
    // are not turned into LayoutParams and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the view will be attached, so the parent still
    // supplies LayoutParams. LayoutInflater would return the parent if attachToRoot were true, and
    // passing false keeps the layout root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null when a view is missing, so a non-null result always has all
   * twenty-two children filled in. The layout must also match the expected types, or the implicit
   * casts inside findChildViewById fail.
   */
  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return straight to the throw, with id still holding the failed
    // lookup's id. For example, if save is missing, id equals R.id.save when control leaves, and
    // the lookups from saveName onward never run.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gg_layout;
      FrameLayout ggLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.long_tv;
      TextView longTv = ViewBindings.findChildViewById(rootView, id);
      if (longTv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msg2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paly_content;
      RelativeLayout palyContent = ViewBindings.findChildViewById(rootView, id);
      if (palyContent == null) {
        break missingId;
      }

      id = R.id.play_bg1;
      TextView playBg1 = ViewBindings.findChildViewById(rootView, id);
      if (playBg1 == null) {
        break missingId;
      }

      id = R.id.play_bg2;
      LottieAnimationView playBg2 = ViewBindings.findChildViewById(rootView, id);
      if (playBg2 == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_name;
      TextView saveName = ViewBindings.findChildViewById(rootView, id);
      if (saveName == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.speed_msg;
      TextView speedMsg = ViewBindings.findChildViewById(rootView, id);
      if (speedMsg == null) {
        break missingId;
      }

      id = R.id.speed_msg_layout;
      LinearLayout speedMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedMsgLayout == null) {
        break missingId;
      }

      id = R.id.to_play;
      RelativeLayout toPlay = ViewBindings.findChildViewById(rootView, id);
      if (toPlay == null) {
        break missingId;
      }

      id = R.id.to_play2;
      LinearLayout toPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (toPlay2 == null) {
        break missingId;
      }

      id = R.id.xj;
      LinearLayout xj = ViewBindings.findChildViewById(rootView, id);
      if (xj == null) {
        break missingId;
      }

      id = R.id.xj_2;
      LinearLayout xj2 = ViewBindings.findChildViewById(rootView, id);
      if (xj2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root passes every lookup and
      // then fails here with ClassCastException.
      return new FragmentVideoPlayBinding((RelativeLayout) rootView, contentLayout, ggLayout,
          loadingView, longTv, msg, msg2, name, palyContent, playBg1, playBg2, save, saveName,
          saveTv, share, shareName, shareTv, speedMsg, speedMsgLayout, toPlay, toPlay2, xj, xj2);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message identifies which view is missing rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this NullPointerException also surfaces from inflate
    // when the inflated layout lacks a child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
