/*
 * Gives typed access to the fragment_alone_play layout: a root LinearLayout and 34 child views of
 * mixed types, including two RecyclerViews, a Lottie animation view and a ConstraintLayout.
 * Callers get a binding from one of the inflate overloads, or by calling bind on a tree that is
 * already inflated; both inflate overloads end in bind. bind looks the children up one by one in
 * field order and constructs the binding only after every one of them is found. The binding holds
 * only these final view references and does no work after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.syvanix.R;

public final class FragmentAlonePlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the inflated root to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView cxTv;

  @NonNull
  public final FrameLayout ggLayout;

  @NonNull
  public final LinearLayout gotoVip;

  @NonNull
  public final RelativeLayout kjLayout;

  /**
   * A LottieAnimationView from the com.airbnb.lottie library, so this binding needs that library
   * even though every other field is a platform or AndroidX widget.
   */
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
  public final TextView qxd;

  @NonNull
  public final TextView qxdKb;

  @NonNull
  public final RelativeLayout qxdLayout;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final LinearLayout saveGuide;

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
  public final TextView speed;

  @NonNull
  public final LinearLayout speedGuide;

  @NonNull
  public final TextView speedKb;

  @NonNull
  public final RelativeLayout speedLayout;

  @NonNull
  public final TextView speedMsg;

  @NonNull
  public final LinearLayout speedMsgLayout;

  @NonNull
  public final RecyclerView speedRc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vip;

  @NonNull
  public final LinearLayout xj;

  @NonNull
  public final ConstraintLayout xj2;

  /**
   * Takes all 35 views positionally, in the same order as the fields; since many share a type,
   * such as the TextView parameters, swapping two arguments still compiles and binds the wrong
   * view, while bind passes them in the right order.
   */
  public FragmentAlonePlayBinding(@NonNull LinearLayout rootView, @NonNull TextView backIcon,
      @NonNull LinearLayout backLayout, @NonNull FrameLayout contentLayout,
      @NonNull TextView cxTv, @NonNull FrameLayout ggLayout, @NonNull LinearLayout gotoVip,
      @NonNull RelativeLayout kjLayout, @NonNull LottieAnimationView loadingView,
      @NonNull TextView longTv, @NonNull TextView msg, @NonNull TextView msg2,
      @NonNull TextView name, @NonNull TextView qxd, @NonNull TextView qxdKb,
      @NonNull RelativeLayout qxdLayout, @NonNull RecyclerView rc, @NonNull LinearLayout save,
      @NonNull LinearLayout saveGuide, @NonNull TextView saveName, @NonNull TextView saveTv,
      @NonNull LinearLayout share, @NonNull TextView shareName, @NonNull TextView shareTv,
      @NonNull TextView speed, @NonNull LinearLayout speedGuide, @NonNull TextView speedKb,
      @NonNull RelativeLayout speedLayout, @NonNull TextView speedMsg,
      @NonNull LinearLayout speedMsgLayout, @NonNull RecyclerView speedRc,
      @NonNull TextView title, @NonNull TextView vip, @NonNull LinearLayout xj,
      @NonNull ConstraintLayout xj2) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.contentLayout = contentLayout;
    this.cxTv = cxTv;
    this.ggLayout = ggLayout;
    this.gotoVip = gotoVip;
    this.kjLayout = kjLayout;
    this.loadingView = loadingView;
    this.longTv = longTv;
    this.msg = msg;
    this.msg2 = msg2;
    this.name = name;
    this.qxd = qxd;
    this.qxdKb = qxdKb;
    this.qxdLayout = qxdLayout;
    this.rc = rc;
    this.save = save;
    this.saveGuide = saveGuide;
    this.saveName = saveName;
    this.saveTv = saveTv;
    this.share = share;
    this.shareName = shareName;
    this.shareTv = shareTv;
    this.speed = speed;
    this.speedGuide = speedGuide;
    this.speedKb = speedKb;
    this.speedLayout = speedLayout;
    this.speedMsg = speedMsg;
    this.speedMsgLayout = speedMsgLayout;
    this.speedRc = speedRc;
    this.title = title;
    this.vip = vip;
    this.xj = xj;
    this.xj2 = xj2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlonePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build the root's layout parameters from, so
    // layout attributes on the root element are ignored; the three-argument overload accepts a
    // parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlonePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attachment, so inflate returns the layout's
    // root instead of parent, and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_alone_play, parent, false);
    if (attachToParent) {
      // Reached with a null parent, this call throws NullPointerException; the one-argument
      // overload avoids it by passing attachToParent as false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any fragment_alone_play tree that is already inflated, not only on ones from inflate;
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees.
   */
  @NonNull
  public static FragmentAlonePlayBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This id keeps its camelCase spelling, while the ids below are snake_case and map to
      // camelCase fields, such as back_layout to backLayout.
      id = R.id.backIcon;
      // findChildViewById is generic, so if the view with this id is not a TextView, the
      // assignment throws ClassCastException before the null check is reached.
      TextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cx_tv;
      TextView cxTv = ViewBindings.findChildViewById(rootView, id);
      if (cxTv == null) {
        break missingId;
      }

      id = R.id.gg_layout;
      FrameLayout ggLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggLayout == null) {
        break missingId;
      }

      id = R.id.goto_vip;
      LinearLayout gotoVip = ViewBindings.findChildViewById(rootView, id);
      if (gotoVip == null) {
        break missingId;
      }

      id = R.id.kj_layout;
      RelativeLayout kjLayout = ViewBindings.findChildViewById(rootView, id);
      if (kjLayout == null) {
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

      // R.id.msg is the same constant DilaogErrMsgBinding looks up; the search is confined to this
      // rootView, so only this layout's msg view is matched.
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

      id = R.id.qxd;
      TextView qxd = ViewBindings.findChildViewById(rootView, id);
      if (qxd == null) {
        break missingId;
      }

      id = R.id.qxd_kb;
      TextView qxdKb = ViewBindings.findChildViewById(rootView, id);
      if (qxdKb == null) {
        break missingId;
      }

      id = R.id.qxd_layout;
      RelativeLayout qxdLayout = ViewBindings.findChildViewById(rootView, id);
      if (qxdLayout == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_guide;
      LinearLayout saveGuide = ViewBindings.findChildViewById(rootView, id);
      if (saveGuide == null) {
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

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_guide;
      LinearLayout speedGuide = ViewBindings.findChildViewById(rootView, id);
      if (speedGuide == null) {
        break missingId;
      }

      id = R.id.speed_kb;
      TextView speedKb = ViewBindings.findChildViewById(rootView, id);
      if (speedKb == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      RelativeLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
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

      id = R.id.speed_rc;
      RecyclerView speedRc = ViewBindings.findChildViewById(rootView, id);
      if (speedRc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.xj;
      LinearLayout xj = ViewBindings.findChildViewById(rootView, id);
      if (xj == null) {
        break missingId;
      }

      // The id xj_2 becomes the field xj2, so the layout has to be searched for the id spelling,
      // not the field name.
      id = R.id.xj_2;
      ConstraintLayout xj2 = ViewBindings.findChildViewById(rootView, id);
      if (xj2 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the cast to LinearLayout comes last, so a tree
      // with another root class fails here with ClassCastException rather than with the
      // missing-view message.
      return new FragmentAlonePlayBinding((LinearLayout) rootView, backIcon, backLayout,
          contentLayout, cxTv, ggLayout, gotoVip, kjLayout, loadingView, longTv, msg, msg2,
          name, qxd, qxdKb, qxdLayout, rc, save, saveGuide, saveName, saveTv, share,
          shareName, shareTv, speed, speedGuide, speedKb, speedLayout, speedMsg, speedMsgLayout,
          speedRc, title, vip, xj, xj2);
    }
    // getResourceName turns the integer id left by the break into a package:type/entry string, for
    // example one ending in id/speed_rc when every lookup before speed_rc succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named: if both cx_tv and title are missing,
    // the message names cx_tv, and adding it back may surface title next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
