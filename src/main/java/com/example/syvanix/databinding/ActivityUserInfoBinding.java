/*
 * Inflates or wraps the activity_user_info layout and exposes thirty-two view references, the root
 * twice as rootView and main and thirty children found by id. Both inflate overloads end in bind,
 * which looks up the children in a fixed order and stops at the first missing id by throwing a
 * NullPointerException that names it. Field types vary even where names look alike, so each field
 * must be used with the type declared here. After construction nothing is mutated.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, not TextView, so it carries no text of its own.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backLog;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView describeMsg1;

  @NonNull
  public final TextView describeMsg3;

  @NonNull
  public final TextView describeMsg5;

  @NonNull
  public final CardView ivCard;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView log1;

  @NonNull
  public final TextView log2;

  @NonNull
  public final TextView log3;

  /**
   * Same instance as rootView when created by bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rSub;

  @NonNull
  public final RecyclerView rc1V;

  @NonNull
  public final RecyclerView rc2H;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final TextView tBg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toSub;

  /**
   * Typed as ImageView, unlike tv2 and tv4, so callers must not treat it as a TextView.
   */
  @NonNull
  public final ImageView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView zktv;

  /**
   * Copies all thirty-two arguments into fields without checks. Long runs of TextView parameters,
   * such as describe through describeMsg5 or starTv through toSub, mean a swapped argument
   * compiles and silently binds the wrong view.
   */
  public ActivityUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backLog, @NonNull RelativeLayout card, @NonNull TextView describe,
      @NonNull TextView describeMsg1, @NonNull TextView describeMsg3,
      @NonNull TextView describeMsg5, @NonNull CardView ivCard, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull TextView log1, @NonNull TextView log2,
      @NonNull TextView log3, @NonNull RelativeLayout main, @NonNull TextView msg1,
      @NonNull TextView msg2, @NonNull TextView name, @NonNull TextView rSub,
      @NonNull RecyclerView rc1V, @NonNull RecyclerView rc2H, @NonNull LinearLayout rcLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView starTv, @NonNull TextView tBg,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView toSub,
      @NonNull ImageView tv1, @NonNull TextView tv2, @NonNull TextView tv4,
      @NonNull TextView zktv) {
    this.rootView = rootView;
    this.back = back;
    this.backLog = backLog;
    this.card = card;
    this.describe = describe;
    this.describeMsg1 = describeMsg1;
    this.describeMsg3 = describeMsg3;
    this.describeMsg5 = describeMsg5;
    this.ivCard = ivCard;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.log1 = log1;
    this.log2 = log2;
    this.log3 = log3;
    this.main = main;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.name = name;
    this.rSub = rSub;
    this.rc1V = rc1V;
    this.rc2H = rc2H;
    this.rcLayout = rcLayout;
    this.scrollView = scrollView;
    this.starTv = starTv;
    this.tBg = tBg;
    this.time = time;
    this.title = title;
    this.toSub = toSub;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.zktv = zktv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root rather than parent;
    // parent still supplies layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup the break leaves id at the id that failed and jumps to the throw. If card
    // is missing, back and back_log resolve, id is R.id.card at the break, and the remaining
    // twenty-seven lookups are skipped.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_log;
      ImageView backLog = ViewBindings.findChildViewById(rootView, id);
      if (backLog == null) {
        break missingId;
      }

      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.describe_msg1;
      TextView describeMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (describeMsg1 == null) {
        break missingId;
      }

      id = R.id.describe_msg3;
      TextView describeMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (describeMsg3 == null) {
        break missingId;
      }

      id = R.id.describe_msg5;
      TextView describeMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (describeMsg5 == null) {
        break missingId;
      }

      id = R.id.iv_card;
      CardView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.log1;
      TextView log1 = ViewBindings.findChildViewById(rootView, id);
      if (log1 == null) {
        break missingId;
      }

      id = R.id.log2;
      TextView log2 = ViewBindings.findChildViewById(rootView, id);
      if (log2 == null) {
        break missingId;
      }

      id = R.id.log3;
      TextView log3 = ViewBindings.findChildViewById(rootView, id);
      if (log3 == null) {
        break missingId;
      }

      // Lookups search below rootView, not rootView itself, so main comes from the cast instead. A
      // root that is not a RelativeLayout fails here, after the first thirteen lookups have
      // passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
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

      id = R.id.r_sub;
      TextView rSub = ViewBindings.findChildViewById(rootView, id);
      if (rSub == null) {
        break missingId;
      }

      id = R.id.rc1_v;
      RecyclerView rc1V = ViewBindings.findChildViewById(rootView, id);
      if (rc1V == null) {
        break missingId;
      }

      id = R.id.rc2_h;
      RecyclerView rc2H = ViewBindings.findChildViewById(rootView, id);
      if (rc2H == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.star_tv;
      TextView starTv = ViewBindings.findChildViewById(rootView, id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.t_bg;
      TextView tBg = ViewBindings.findChildViewById(rootView, id);
      if (tBg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_sub;
      TextView toSub = ViewBindings.findChildViewById(rootView, id);
      if (toSub == null) {
        break missingId;
      }

      // findChildViewById returns its generic type without checking it, so a view under tv1 that
      // is not an ImageView throws ClassCastException at this assignment instead of yielding null.
      id = R.id.tv1;
      ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.zktv;
      TextView zktv = ViewBindings.findChildViewById(rootView, id);
      if (zktv == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the argument order must match the
      // constructor's parameter list.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, back, backLog, card, describe,
          describeMsg1, describeMsg3, describeMsg5, ivCard, layout1, layout2, log1, log2, log3, main,
          msg1, msg2, name, rSub, rc1V, rc2H, rcLayout, scrollView, starTv, tBg, time, title, toSub,
          tv1, tv2, tv4, zktv);
    }
    // This produces the qualified name before the exception is thrown, such as
    // "com.example.syvanix:id/zktv" if zktv alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
