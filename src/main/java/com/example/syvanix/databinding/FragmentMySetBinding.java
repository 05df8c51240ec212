/*
 * Binds the fragment_my_set layout and holds its RelativeLayout root and 33 child views as final
 * fields. Most of the children are TextViews, alongside several LinearLayouts, a CardView, an
 * ImageView and a RecyclerView. The inflate overloads create the view tree and hand its root to
 * bind, which can also be called on a root inflated elsewhere. bind resolves the child ids one
 * after another in field order and constructs the binding only if none is missing; otherwise it
 * throws a NullPointerException naming the first missing id. Once built, the object only holds
 * references, and all display state lives in the views themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class FragmentMySetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView idTv;

  /**
   * ivCard is typed as CardView, not ImageView.
   */
  @NonNull
  public final CardView ivCard;

  /**
   * The log fields cover log2 to log6 and log8, with no log1 or log7. The to fields follow the
   * same gap: to1 to to6 and to8, with no to7.
   */
  @NonNull
  public final TextView log2;

  @NonNull
  public final TextView log3;

  @NonNull
  public final TextView log4;

  @NonNull
  public final TextView log5;

  @NonNull
  public final TextView log6;

  @NonNull
  public final TextView log8;

  @NonNull
  public final TextView model;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView name;

  /**
   * setLayout is a LinearLayout here, so any LayoutParams built for it or casts applied to it must
   * use the LinearLayout types.
   */
  @NonNull
  public final LinearLayout setLayout;

  /**
   * Only looked up; bind sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView tjRc;

  @NonNull
  public final TextView to1;

  @NonNull
  public final TextView to2;

  @NonNull
  public final TextView to3;

  @NonNull
  public final TextView to4;

  @NonNull
  public final TextView to5;

  @NonNull
  public final TextView to6;

  @NonNull
  public final TextView to8;

  @NonNull
  public final TextView toSub;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tv;

  /**
   * tv2 holds an ImageView despite sharing a prefix with the TextViews tv and tv3, so TextView
   * methods such as setText are not available on it.
   */
  @NonNull
  public final ImageView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final LinearLayout uiModel;

  @NonNull
  public final LinearLayout umpLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView vipK;

  /**
   * Its id is R.id.vipMsg in camelCase, unlike the snake_case ids of the other fields, so the
   * layout must keep that exact spelling.
   */
  @NonNull
  public final TextView vipMsg;

  @NonNull
  public final LinearLayout yyLayout;

  @NonNull
  public final LinearLayout zjLayout;

  /**
   * Takes 34 views by position: rootView first, then the rest in field order. Because most of them
   * are TextViews, swapping two arguments still compiles, so arguments must follow the declared
   * order. No null checks happen here, only in bind.
   */
  public FragmentMySetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardLayout, @NonNull TextView idTv, @NonNull CardView ivCard,
      @NonNull TextView log2, @NonNull TextView log3, @NonNull TextView log4,
      @NonNull TextView log5, @NonNull TextView log6, @NonNull TextView log8,
      @NonNull TextView model, @NonNull LinearLayout moreLayout, @NonNull TextView name,
      @NonNull LinearLayout setLayout, @NonNull RecyclerView tjRc, @NonNull TextView to1,
      @NonNull TextView to2, @NonNull TextView to3, @NonNull TextView to4,
      @NonNull TextView to5, @NonNull TextView to6, @NonNull TextView to8,
      @NonNull TextView toSub, @NonNull TextView top, @NonNull TextView tv,
      @NonNull ImageView tv2, @NonNull TextView tv3, @NonNull LinearLayout uiModel,
      @NonNull LinearLayout umpLayout, @NonNull LinearLayout userLayout,
      @NonNull TextView vipK, @NonNull TextView vipMsg, @NonNull LinearLayout yyLayout,
      @NonNull LinearLayout zjLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.idTv = idTv;
    this.ivCard = ivCard;
    this.log2 = log2;
    this.log3 = log3;
    this.log4 = log4;
    this.log5 = log5;
    this.log6 = log6;
    this.log8 = log8;
    this.model = model;
    this.moreLayout = moreLayout;
    this.name = name;
    this.setLayout = setLayout;
    this.tjRc = tjRc;
    this.to1 = to1;
    this.to2 = to2;
    this.to3 = to3;
    this.to4 = to4;
    this.to5 = to5;
    this.to6 = to6;
    this.to8 = to8;
    this.toSub = toSub;
    this.top = top;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.uiModel = uiModel;
    this.umpLayout = umpLayout;
    this.userLayout = userLayout;
    this.vipK = vipK;
    this.vipMsg = vipMsg;
    this.yyLayout = yyLayout;
    this.zjLayout = zjLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout held in rootView, the view to attach or show. Every other
    // field was found beneath it in the tree.
    return rootView;
  }

  @NonNull
  public static FragmentMySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays unattached; the caller
    // adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns this layout's root rather than the
    // parent, which bind needs. The parent is passed only so the root gets matching layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so at a break id names the view that failed. For
    // example, if every view through tj_rc is found but to1 is absent, the break leaves id at
    // R.id.to1. The 18 lookups after it are skipped, and the error names only to1.
    missingId: {
      id = R.id.card_layout;
      // The lookup's result is cast to the variable's declared type. A view with that id but a
      // different class therefore fails with a ClassCastException instead of taking the break.
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.iv_card;
      CardView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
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

      id = R.id.log4;
      TextView log4 = ViewBindings.findChildViewById(rootView, id);
      if (log4 == null) {
        break missingId;
      }

      id = R.id.log5;
      TextView log5 = ViewBindings.findChildViewById(rootView, id);
      if (log5 == null) {
        break missingId;
      }

      id = R.id.log6;
      TextView log6 = ViewBindings.findChildViewById(rootView, id);
      if (log6 == null) {
        break missingId;
      }

      id = R.id.log8;
      TextView log8 = ViewBindings.findChildViewById(rootView, id);
      if (log8 == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.set_layout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.tj_rc;
      RecyclerView tjRc = ViewBindings.findChildViewById(rootView, id);
      if (tjRc == null) {
        break missingId;
      }

      id = R.id.to1;
      TextView to1 = ViewBindings.findChildViewById(rootView, id);
      if (to1 == null) {
        break missingId;
      }

      id = R.id.to2;
      TextView to2 = ViewBindings.findChildViewById(rootView, id);
      if (to2 == null) {
        break missingId;
      }

      id = R.id.to3;
      TextView to3 = ViewBindings.findChildViewById(rootView, id);
      if (to3 == null) {
        break missingId;
      }

      id = R.id.to4;
      TextView to4 = ViewBindings.findChildViewById(rootView, id);
      if (to4 == null) {
        break missingId;
      }

      id = R.id.to5;
      TextView to5 = ViewBindings.findChildViewById(rootView, id);
      if (to5 == null) {
        break missingId;
      }

      id = R.id.to6;
      TextView to6 = ViewBindings.findChildViewById(rootView, id);
      if (to6 == null) {
        break missingId;
      }

      id = R.id.to8;
      TextView to8 = ViewBindings.findChildViewById(rootView, id);
      if (to8 == null) {
        break missingId;
      }

      id = R.id.to_sub;
      TextView toSub = ViewBindings.findChildViewById(rootView, id);
      if (toSub == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      ImageView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.ui_model;
      LinearLayout uiModel = ViewBindings.findChildViewById(rootView, id);
      if (uiModel == null) {
        break missingId;
      }

      id = R.id.ump_layout;
      LinearLayout umpLayout = ViewBindings.findChildViewById(rootView, id);
      if (umpLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.vip_k;
      TextView vipK = ViewBindings.findChildViewById(rootView, id);
      if (vipK == null) {
        break missingId;
      }

      id = R.id.vipMsg;
      TextView vipMsg = ViewBindings.findChildViewById(rootView, id);
      if (vipMsg == null) {
        break missingId;
      }

      id = R.id.yy_layout;
      LinearLayout yyLayout = ViewBindings.findChildViewById(rootView, id);
      if (yyLayout == null) {
        break missingId;
      }

      id = R.id.zj_layout;
      LinearLayout zjLayout = ViewBindings.findChildViewById(rootView, id);
      if (zjLayout == null) {
        break missingId;
      }

      // This return is the only normal exit from the block. The RelativeLayout cast requires the
      // layout root to have that type.
      return new FragmentMySetBinding((RelativeLayout) rootView, cardLayout, idTv, ivCard, log2,
          log3, log4, log5, log6, log8, model, moreLayout, name, setLayout, tjRc, to1, to2, to3,
          to4, to5, to6, to8, toSub, top, tv, tv2, tv3, uiModel, umpLayout, userLayout, vipK,
          vipMsg, yyLayout, zjLayout);
    }
    // Reached only by a break. The name comes out as "com.example.syvanix:id/<entry>", for example
    // "com.example.syvanix:id/tj_rc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
