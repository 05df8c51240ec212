/*
 * Maps the fragment_video_list layout onto typed fields so the rest of the app can reach its 43
 * identified child views, plus the RelativeLayout root, without searching for them. Both inflate
 * methods create the view tree and hand its root to bind. bind looks up every child ID, stops at
 * the first one it cannot find and throws an error naming that ID. Otherwise it passes all views
 * to the constructor in one fixed order. The constructor only stores them and getRoot returns the
 * root, so an instance stays tied to the one tree it was bound from and holds no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.R;
import com.example.syvanix.view.NestedScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per identified view of the layout, so callers use fields instead of
 * findViewById. Inflating again yields a new binding whose fields point at new views; an existing
 * instance never switches trees.
 */
public final class FragmentVideoListBinding implements ViewBinding {
  /**
   * The outermost view that bind was given and getRoot returns; it must really be a
   * RelativeLayout, because bind casts it to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Every field below is non-null once bind returns, since bind throws before construction if any
   * ID lacks a view. Each declared type must match the class used in the layout, because bind
   * assigns each lookup result straight to a variable of that type.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final RelativeLayout content2;

  @NonNull
  public final LinearLayout contentTab1;

  @NonNull
  public final LinearLayout contentTab2;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final TextView contentTv2;

  @NonNull
  public final RecyclerView mainTjRc;

  @NonNull
  public final RelativeLayout newLayout;

  @NonNull
  public final TextView newMsg;

  @NonNull
  public final TextView newName;

  /**
   * Typed as the app's own NestedScrollableHost, so the new_nest view in the layout has to be that
   * class for bind to succeed.
   */
  @NonNull
  public final NestedScrollableHost newNest;

  @NonNull
  public final RecyclerView newRc;

  /**
   * Spelled as its ID no_data_layoput, following the same snake-to-camel mapping that every field
   * here has with the ID bind looks it up by.
   */
  @NonNull
  public final LinearLayout noDataLayoput;

  @NonNull
  public final RelativeLayout phbLayout;

  @NonNull
  public final RecyclerView phbRc;

  @NonNull
  public final LinearLayout phbToall;

  @NonNull
  public final NestedScrollableHost playVpLayout;

  @NonNull
  public final TextView rankingIcon;

  @NonNull
  public final ViewPager2 rankingVp;

  @NonNull
  public final RecyclerView rc1;

  @NonNull
  public final TextView reGet;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SmartRefreshLayout smartref;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final LinearLayout tjLayout;

  @NonNull
  public final TextView toIcon;

  @NonNull
  public final TextView toSerc;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager2 topVp;

  @NonNull
  public final RecyclerView tpRc;

  @NonNull
  public final RecyclerView tpRc2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvx;

  @NonNull
  public final TextView typeAll;

  @NonNull
  public final TextView typeAll2;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final ViewPager2 videoPlayVp;

  @NonNull
  public final ImageView vpBg;

  @NonNull
  public final RecyclerView vpRc;

  @NonNull
  public final LinearLayout xfLayout;

  public FragmentVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull LinearLayout content1,
      @NonNull RelativeLayout content2, @NonNull LinearLayout contentTab1,
      @NonNull LinearLayout contentTab2, @NonNull TextView contentTv1,
      @NonNull TextView contentTv2, @NonNull RecyclerView mainTjRc,
      @NonNull RelativeLayout newLayout, @NonNull TextView newMsg, @NonNull TextView newName,
      @NonNull NestedScrollableHost newNest, @NonNull RecyclerView newRc,
      @NonNull LinearLayout noDataLayoput, @NonNull RelativeLayout phbLayout,
      @NonNull RecyclerView phbRc, @NonNull LinearLayout phbToall,
      @NonNull NestedScrollableHost playVpLayout, @NonNull TextView rankingIcon,
      @NonNull ViewPager2 rankingVp, @NonNull RecyclerView rc1, @NonNull TextView reGet,
      @NonNull NestedScrollView scroll, @NonNull SmartRefreshLayout smartref, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull LinearLayout tjLayout, @NonNull TextView toIcon,
      @NonNull TextView toSerc, @NonNull LinearLayout topLayout, @NonNull ViewPager2 topVp,
      @NonNull RecyclerView tpRc, @NonNull RecyclerView tpRc2, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvx, @NonNull TextView typeAll,
      @NonNull TextView typeAll2, @NonNull LinearLayout typeLayout,
      @NonNull ViewPager2 videoPlayVp, @NonNull ImageView vpBg, @NonNull RecyclerView vpRc,
      @NonNull LinearLayout xfLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.content1 = content1;
    this.content2 = content2;
    this.contentTab1 = contentTab1;
    this.contentTab2 = contentTab2;
    this.contentTv1 = contentTv1;
    this.contentTv2 = contentTv2;
    this.mainTjRc = mainTjRc;
    this.newLayout = newLayout;
    this.newMsg = newMsg;
    this.newName = newName;
    this.newNest = newNest;
    this.newRc = newRc;
    this.noDataLayoput = noDataLayoput;
    this.phbLayout = phbLayout;
    this.phbRc = phbRc;
    this.phbToall = phbToall;
    this.playVpLayout = playVpLayout;
    this.rankingIcon = rankingIcon;
    this.rankingVp = rankingVp;
    this.rc1 = rc1;
    this.reGet = reGet;
    this.scroll = scroll;
    this.smartref = smartref;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tjLayout = tjLayout;
    this.toIcon = toIcon;
    this.toSerc = toSerc;
    this.topLayout = topLayout;
    this.topVp = topVp;
    this.tpRc = tpRc;
    this.tpRc2 = tpRc2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvx = tvx;
    this.typeAll = typeAll;
    this.typeAll2 = typeAll2;
    this.typeLayout = typeLayout;
    this.videoPlayVp = videoPlayVp;
    this.vpBg = vpBg;
    this.vpRc = vpRc;
    this.xfLayout = xfLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the root without
   * a cast; it is the very view bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root's layout_ attributes are not turned into layout params and
   * the tree is left detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_video_list and binds it. attachToParent needs a real parent: true with a
   * null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With attach set, LayoutInflater would return the parent instead
    // of the layout's own root, and bind needs that root. Passing parent still builds the root's
    // layout params for that parent type.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    // Attaching by hand afterwards lets the same root view both join the parent and go on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the inflated
    // tree is already inside parent.
    return bind(root);
  }

  /**
   * Binds a view tree that already exists, such as one inflated elsewhere, by looking up all 43
   * child IDs below rootView; it returns a binding only when every one is found.
   */
  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup leave through a single break to the shared error
    // path. id is written before each lookup, so after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.bg_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID. The result is cast to the variable's type on assignment, so a view
      // of another class throws ClassCastException here instead of breaking out.
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      RelativeLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_tab1;
      LinearLayout contentTab1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTab1 == null) {
        break missingId;
      }

      id = R.id.content_tab2;
      LinearLayout contentTab2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTab2 == null) {
        break missingId;
      }

      id = R.id.content_tv1;
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView contentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv2 == null) {
        break missingId;
      }

      id = R.id.main_tj_rc;
      RecyclerView mainTjRc = ViewBindings.findChildViewById(rootView, id);
      if (mainTjRc == null) {
        break missingId;
      }

      id = R.id.new_layout;
      RelativeLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.new_msg;
      TextView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      id = R.id.new_name;
      TextView newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.new_nest;
      NestedScrollableHost newNest = ViewBindings.findChildViewById(rootView, id);
      if (newNest == null) {
        break missingId;
      }

      id = R.id.new_rc;
      RecyclerView newRc = ViewBindings.findChildViewById(rootView, id);
      if (newRc == null) {
        break missingId;
      }

      id = R.id.no_data_layoput;
      LinearLayout noDataLayoput = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoput == null) {
        break missingId;
      }

      id = R.id.phb_layout;
      RelativeLayout phbLayout = ViewBindings.findChildViewById(rootView, id);
      if (phbLayout == null) {
        break missingId;
      }

      id = R.id.phb_rc;
      RecyclerView phbRc = ViewBindings.findChildViewById(rootView, id);
      if (phbRc == null) {
        break missingId;
      }

      id = R.id.phb_toall;
      LinearLayout phbToall = ViewBindings.findChildViewById(rootView, id);
      if (phbToall == null) {
        break missingId;
      }

      id = R.id.play_vp_layout;
      NestedScrollableHost playVpLayout = ViewBindings.findChildViewById(rootView, id);
      if (playVpLayout == null) {
        break missingId;
      }

      // rankingIcon, rankingVp and toIcon are camel-case IDs in the layout, unlike the snake-case
      // IDs around them, and their field names take them unchanged.
      id = R.id.rankingIcon;
      TextView rankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingIcon == null) {
        break missingId;
      }

      id = R.id.rankingVp;
      ViewPager2 rankingVp = ViewBindings.findChildViewById(rootView, id);
      if (rankingVp == null) {
        break missingId;
      }

      id = R.id.rc1;
      RecyclerView rc1 = ViewBindings.findChildViewById(rootView, id);
      if (rc1 == null) {
        break missingId;
      }

      id = R.id.re_get;
      TextView reGet = ViewBindings.findChildViewById(rootView, id);
      if (reGet == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.smartref;
      SmartRefreshLayout smartref = ViewBindings.findChildViewById(rootView, id);
      if (smartref == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // named. With both tab1 and tvx missing, the break happens here, the message names tab1, and
      // tvx is never looked up.
      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tj_layout;
      LinearLayout tjLayout = ViewBindings.findChildViewById(rootView, id);
      if (tjLayout == null) {
        break missingId;
      }

      id = R.id.toIcon;
      TextView toIcon = ViewBindings.findChildViewById(rootView, id);
      if (toIcon == null) {
        break missingId;
      }

      id = R.id.to_serc;
      TextView toSerc = ViewBindings.findChildViewById(rootView, id);
      if (toSerc == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_vp;
      ViewPager2 topVp = ViewBindings.findChildViewById(rootView, id);
      if (topVp == null) {
        break missingId;
      }

      id = R.id.tp_rc;
      RecyclerView tpRc = ViewBindings.findChildViewById(rootView, id);
      if (tpRc == null) {
        break missingId;
      }

      // The ID tp_rc_2 maps to the field tpRc2: the underscore before the digit is dropped, as
      // with type_all_2 and typeAll2 below.
      id = R.id.tp_rc_2;
      RecyclerView tpRc2 = ViewBindings.findChildViewById(rootView, id);
      if (tpRc2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvx;
      TextView tvx = ViewBindings.findChildViewById(rootView, id);
      if (tvx == null) {
        break missingId;
      }

      id = R.id.type_all;
      TextView typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.type_all_2;
      TextView typeAll2 = ViewBindings.findChildViewById(rootView, id);
      if (typeAll2 == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.video_play_vp;
      ViewPager2 videoPlayVp = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayVp == null) {
        break missingId;
      }

      id = R.id.vp_bg;
      ImageView vpBg = ViewBindings.findChildViewById(rootView, id);
      if (vpBg == null) {
        break missingId;
      }

      id = R.id.vp_rc;
      RecyclerView vpRc = ViewBindings.findChildViewById(rootView, id);
      if (vpRc == null) {
        break missingId;
      }

      id = R.id.xf_layout;
      LinearLayout xfLayout = ViewBindings.findChildViewById(rootView, id);
      if (xfLayout == null) {
        break missingId;
      }

      // Reached only after all 43 lookups succeed, and the RelativeLayout cast happens only on
      // this path. A root of another type whose children are all present therefore throws
      // ClassCastException, not the missing-view error.
      return new FragmentVideoListBinding((RelativeLayout) rootView, bgLayout, content1, content2,
          contentTab1, contentTab2, contentTv1, contentTv2, mainTjRc, newLayout, newMsg, newName,
          newNest, newRc, noDataLayoput, phbLayout, phbRc, phbToall, playVpLayout, rankingIcon,
          rankingVp, rc1, reGet, scroll, smartref, tab1, tab2, tjLayout, toIcon, toSerc, topLayout,
          topVp, tpRc, tpRc2, tv1, tv2, tvx, typeAll, typeAll2, typeLayout, videoPlayVp, vpBg,
          vpRc, xfLayout);
    }
    // Turns the numeric ID left in id into its resource name in package:type/entry form. A missing
    // content2 is reported as com.example.syvanix:id/content2 rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods either give every
    // view or fail at once. Nothing from a failed attempt is kept, so calling bind again repeats
    // all lookups from the first ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
