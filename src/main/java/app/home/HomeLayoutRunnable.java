/*
 * Runs layout and state work on a home fragment, with the mode fixed at construction choosing the
 * task. Modes 0 and 1 pad the inner RecyclerView of the video and ranking pagers and turn clipping
 * off, so neighbouring pages show in the padded strip. Mode 2 ends refreshing and restores
 * fallback data. Mode 4 starts a fade animation and posts mode 3 to set firstLoad 300 ms later.
 * Any other mode moves the top pager one page forward.
 */
package app.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.animation.FadeAnimatorListener;
import app.dialog2.LoadingDialogManager;
import app.home2.FeedManager;
import com.example.syvanix.function.WelcomeActivity2;
import com.example.syvanix.function.home.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Collection;

public final class HomeLayoutRunnable implements Runnable {
    public final int mode;
    public final HomeFragment fragment;

    public HomeLayoutRunnable(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                HomeFragment frag = this.fragment;
                if (frag.isAdded()) {
                    // A ViewPager2 holds its RecyclerView as its first child, so with no children
                    // yet the padding step is skipped.
                    int childCount = frag.videoPager != null ? frag.videoPager.getChildCount() : 0;
                    if (childCount > 0) {
                        View child = frag.videoPager != null ? frag.videoPager.getChildAt(0) : null;
                        RecyclerView rv = (RecyclerView) child;
                        // Orientation 0 is ViewPager2's horizontal orientation; vertical pagers
                        // get no padding but still have clipping turned off.
                        boolean isHorizontal = frag.videoPager != null
                                && frag.videoPager.getOrientation() == 0;
                        if (isHorizontal) {
                            WelcomeActivity2.Companion.getClass();
                            // Right-to-left layouts pad the start side instead of the end side
                            if (WelcomeActivity2.isArabic) {
                                if (rv != null) {
                                    Context ctx = frag.getContext();
                                    int pad = FeedManager.dpToPx(70.0F, ctx);
                                    // setPadding takes left, top, right and bottom, so here only
                                    // the left edge gets the 70 value.
                                    rv.setPadding(pad, 0, 0, 0);
                                }
                            } else if (rv != null) {
                                Context ctx = frag.getContext();
                                int pad = FeedManager.dpToPx(70.0F, ctx);
                                // Left-to-right layouts put the same 70 value on the right edge.
                                rv.setPadding(0, 0, pad, 0);
                            }
                        }

                        // With clipToPadding off, the RecyclerView draws children into its
                        // padding, so the next page stays visible in that strip.
                        if (rv != null) rv.setClipToPadding(false);
                    }
                }
            }
            // Same steps as mode 0 for the ranking pager, with a 50 value and without the isAdded
            // check.
            case 1 -> {
                HomeFragment frag = this.fragment;
                int childCount = frag.rankingPager != null ? frag.rankingPager.getChildCount() : 0;
                if (childCount > 0) {
                    View child = frag.rankingPager != null ? frag.rankingPager.getChildAt(0) : null;
                    RecyclerView rv = (RecyclerView) child;
                    boolean isHorizontal = frag.rankingPager != null
                            && frag.rankingPager.getOrientation() == 0;
                    if (isHorizontal) {
                        WelcomeActivity2.Companion.getClass();
                        if (WelcomeActivity2.isArabic) {
                            if (rv != null) {
                                Context ctx = frag.getContext();
                                int pad = FeedManager.dpToPx(50.0F, ctx);
                                rv.setPadding(pad, 0, 0, 0);
                            }
                        } else if (rv != null) {
                            Context ctx = frag.getContext();
                            int pad = FeedManager.dpToPx(50.0F, ctx);
                            rv.setPadding(0, 0, pad, 0);
                        }
                    }

                    if (rv != null) rv.setClipToPadding(false);
                }
            }
            case 2 -> {
                HomeFragment frag = this.fragment;
                // Both load-more and refresh are finished, so the layout leaves whichever of the
                // two states it was in.
                SmartRefreshLayout refresh = frag.refreshLayout;
                if (refresh != null) refresh.finishLoadMore();
                refresh = frag.refreshLayout;
                if (refresh != null) refresh.finishRefresh();

                // The shared list is appended to the fallback list in place, after any entries the
                // fallback list already holds.
                List list = frag.getViewModelValue().getFallbackPlays();
                list.addAll((Collection) MainActivity.Companion.getComAllList());
                View view = frag.refreshLayout;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                // The refresh state is updated only after the layout is visible again and the list
                // is filled, and the loading dialog is released last.
                frag.updateRefreshState();
                LoadingDialogManager.release();
            }
            case 3 -> {
                HomeFragment frag = this.fragment;
                // Posted by mode 4 to run 300 ms after the fade animation starts.
                frag.firstLoad = true;
            }
            case 4 -> {
                HomeFragment frag = this.fragment;
                // This runs only while the fragment is attached and firstLoad is already true.
                if (frag.isAdded() && frag.firstLoad) {
                    ValueAnimator anim = (ValueAnimator) frag.lazyFeedTags.getValue();
                    if (anim != null) {
                        // The update listener is added before start so it receives the first
                        // frame.
                        anim.addUpdateListener(new FadeAnimatorListener(frag, 3));
                    }

                    anim = (ValueAnimator) frag.lazyFeedTags.getValue();
                    if (anim != null) {
                        anim.start();
                    }

                    View bg = frag.bgLayout;
                    if (bg != null) {
                        // If bgLayout is null, mode 3 is never posted here and firstLoad is not
                        // set by this path.
                        bg.postDelayed(new HomeLayoutRunnable(frag, 3), 300L);
                    }
                }
            }
            default -> {
                HomeFragment frag = this.fragment;
                // The target is one past the current index, e.g. selectedIndex 2 gives page 3;
                // ViewPager2 clamps an index past the last page to the last page.
                int next = frag.selectedIndex + 1;
                if (frag.isAdded()) {
                    ViewPager2 pager = frag.topPager;
                    if (pager != null) {
                        pager.setCurrentItem(next);
                    }
                }
            }
        }
    }
}
