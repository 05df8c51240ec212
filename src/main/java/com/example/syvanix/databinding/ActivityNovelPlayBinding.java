/*
 * Holds typed references to the views of the activity_novel_play layout, so callers can reach them
 * without their own ID lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by ID and builds the binding only if all are found. The root must be a
 * RelativeLayout, and it is stored twice, as rootView and as main. All fields are final, so a
 * binding keeps the views it was built with for its whole life.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.R;

public final class ActivityNovelPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same view object here and in
   * main.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final TextView btzw;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout errLayout;

  @NonNull
  public final TextView errmsg;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final TextView hk;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout leftLayout;

  /**
   * Not found by ID: bind casts the root itself into this field, so main and rootView refer to one
   * view for any binding that bind creates.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager2 playVp;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView reduce;

  @NonNull
  public final TextView save;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout setLayout;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final ImageView tab1;

  @NonNull
  public final ImageView tab2;

  @NonNull
  public final ImageView tab3;

  @NonNull
  public final TextView toBtm;

  @NonNull
  public final TextView toTop;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView vpFg;

  @NonNull
  public final LinearLayout zjLayout;

  /**
   * Stores each argument unchanged and does no null checks. The non-null guarantee comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  public ActivityNovelPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView add,
      @NonNull TextView back, @NonNull LinearLayout btmLayout, @NonNull TextView btzw,
      @NonNull CardView card, @NonNull TextView content, @NonNull LinearLayout errLayout,
      @NonNull TextView errmsg, @NonNull FrameLayout guideLayout, @NonNull TextView hk,
      @NonNull ImageView iv, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout main,
      @NonNull TextView msg, @NonNull TextView name, @NonNull ViewPager2 playVp,
      @NonNull RecyclerView rc, @NonNull TextView reduce, @NonNull TextView save,
      @NonNull SeekBar seekBar, @NonNull RelativeLayout setLayout, @NonNull RelativeLayout sizeLayout,
      @NonNull ImageView tab1, @NonNull ImageView tab2, @NonNull ImageView tab3,
      @NonNull TextView toBtm, @NonNull TextView toTop, @NonNull LinearLayout topLayout,
      @NonNull TextView vpFg, @NonNull LinearLayout zjLayout) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.btmLayout = btmLayout;
    this.btzw = btzw;
    this.card = card;
    this.content = content;
    this.errLayout = errLayout;
    this.errmsg = errmsg;
    this.guideLayout = guideLayout;
    this.hk = hk;
    this.iv = iv;
    this.leftLayout = leftLayout;
    this.main = main;
    this.msg = msg;
    this.name = name;
    this.playVp = playVp;
    this.rc = rc;
    this.reduce = reduce;
    this.save = save;
    this.seekBar = seekBar;
    this.setLayout = setLayout;
    this.sizeLayout = sizeLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.toBtm = toBtm;
    this.toTop = toTop;
    this.topLayout = topLayout;
    this.vpFg = vpFg;
    this.zjLayout = zjLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout rather than the plain View of the ViewBinding
    // interface, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityNovelPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so its layout_ attributes
    // are ignored and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams suited to that
    // parent, but attachment is always false here. The view is added below only when
    // attachToParent is true, and that case needs a non-null parent because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_novel_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required ID fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityNovelPlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it names exactly the view that was missing.
    int id;
    // Labeled block used as a single exit. The first failed lookup breaks out to the error code
    // below and skips the remaining lookups and the constructor, so only the first missing ID, in
    // this order, is reported.
    missingId: {
      id = R.id.add;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // Its result is assigned to the declared type, so a view of another class carrying this ID
      // fails with ClassCastException rather than taking the break.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // IDs written with underscores, such as btm_layout, are bound to camelCase fields such as
      // btmLayout.
      id = R.id.btm_layout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.btzw;
      TextView btzw = ViewBindings.findChildViewById(rootView, id);
      if (btzw == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.err_layout;
      LinearLayout errLayout = ViewBindings.findChildViewById(rootView, id);
      if (errLayout == null) {
        break missingId;
      }

      id = R.id.errmsg;
      TextView errmsg = ViewBindings.findChildViewById(rootView, id);
      if (errmsg == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      FrameLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.hk;
      TextView hk = ViewBindings.findChildViewById(rootView, id);
      if (hk == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The root becomes main without any lookup, so no break can happen for this entry. The cast
      // throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_vp;
      ViewPager2 playVp = ViewBindings.findChildViewById(rootView, id);
      if (playVp == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.reduce;
      TextView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      id = R.id.size_layout;
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ImageView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.to_btm;
      TextView toBtm = ViewBindings.findChildViewById(rootView, id);
      if (toBtm == null) {
        break missingId;
      }

      id = R.id.to_top;
      TextView toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vp_fg;
      TextView vpFg = ViewBindings.findChildViewById(rootView, id);
      if (vpFg == null) {
        break missingId;
      }

      id = R.id.zj_layout;
      LinearLayout zjLayout = ViewBindings.findChildViewById(rootView, id);
      if (zjLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order, and rootView is cast again to fill the rootView slot beside
      // main.
      return new ActivityNovelPlayBinding((RelativeLayout) rootView, add, back, btmLayout, btzw,
          card, content, errLayout, errmsg, guideLayout, hk, iv, leftLayout, main, msg, name,
          playVp, rc, reduce, save, seekBar, setLayout, sizeLayout, tab1, tab2, tab3, toBtm, toTop,
          topLayout, vpFg, zjLayout);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, so
    // the message names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the layout lacks seek_bar, id still holds R.id.seek_bar when the break
    // happens, and the message ends with its resource name, id/seek_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
