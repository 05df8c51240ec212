/*
 * Supplies, by caseIndex, one of three things for the novel reading screen: the view binding for
 * activity_novel_play, a ChapterItemProvider for the activity, or a deferred pager action. Case 0
 * inflates the layout without a parent and fetches each required child view by id in a fixed
 * order. It hands them, with the root, to PlayerPagerBinding, and the first null lookup falls out
 * of the nested checks to a NullPointerException naming that id. The default case only posts
 * NovelPlayRunnable with code 2 to the pager and returns Unit.
 */
package app.novel.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.function.novel.NovelPlayActivity;
import com.shortbox.drama.R;

import ui.binding.PlayerPagerBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ui.binding.ViewFinder;

public final class NovelPlayViewProvider implements Function0 {
    /**
     * Fixed at construction: 0 builds the binding, 1 the chapter provider, and any other value
     * posts the pager task.
     */
    public final int caseIndex;
    /**
     * Supplies the layout inflater, the resources used for error names, and the binding whose
     * pager receives the posted task.
     */
    public final NovelPlayActivity activity;

    /**
     * Only stores the case and activity; nothing is inflated or posted until invoke runs.
     */
    public NovelPlayViewProvider(NovelPlayActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * The raw Function0 returns Object, so callers must cast to what their case produces:
     * PlayerPagerBinding, ChapterItemProvider or Unit.
     */
    @Override
    public final Object invoke() {

        final NovelPlayActivity activity = this.activity;

        // Each call repeats its work, so case 0 inflates a fresh view tree every time it is
        // invoked.
        switch (caseIndex) {
            case 0:
            NovelPlayActivity.Companion novelPlayCompanion = NovelPlayActivity.Companion;
            // With a null parent and attachToRoot false, inflate returns the unattached root
            // itself, and the caller decides where it goes.
            View inflate = activity.getLayoutInflater().inflate(R.layout.activity_novel_play, null, false);
            // i tracks the id being looked up; each branch sets it first, so when a lookup yields
            // null the throw below reports exactly that id and the later lookups are skipped.
            int i = R.id.add;
            // Each cast fixes the widget type expected for that id; a layout that declares a
            // different type fails here with ClassCastException rather than with the missing-view
            // error.
            TextView textView = (TextView) ViewFinder.findChildView(R.id.add, inflate);
            if (textView != null) {
                i = R.id.back;
                TextView textView2 = (TextView) ViewFinder.findChildView(R.id.back, inflate);
                if (textView2 != null) {
                    i = R.id.btm_layout;
                    // Container ids are cast to exactly LinearLayout, RelativeLayout or
                    // FrameLayout, so changing a container class in the layout needs the matching
                    // cast and binding field changed too.
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(R.id.btm_layout, inflate);
                    if (linearLayout != null) {
                        i = R.id.btzw;
                        TextView textView3 = (TextView) ViewFinder.findChildView(R.id.btzw, inflate);
                        if (textView3 != null) {
                            i = R.id.card;
                            // The card is an androidx CardView, so the layout must use that class
                            // for this id.
                            CardView cardView = (CardView) ViewFinder.findChildView(R.id.card, inflate);
                            if (cardView != null) {
                                i = R.id.content;
                                TextView textView4 = (TextView) ViewFinder.findChildView(R.id.content, inflate);
                                if (textView4 != null) {
                                    i = R.id.err_layout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(R.id.err_layout, inflate);
                                    if (linearLayout2 != null) {
                                        i = R.id.errmsg;
                                        TextView textView5 = (TextView) ViewFinder.findChildView(R.id.errmsg, inflate);
                                        if (textView5 != null) {
                                            i = R.id.guide_layout;
                                            // Only a null result stops the chain; any view that is
                                            // present is accepted as it is.
                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(R.id.guide_layout, inflate);
                                            if (frameLayout != null) {
                                                i = R.id.hk;
                                                TextView textView6 = (TextView) ViewFinder.findChildView(R.id.hk, inflate);
                                                if (textView6 != null) {
                                                    i = R.id.iv;
                                                    ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.iv, inflate);
                                                    if (imageView != null) {
                                                        i = R.id.left_layout;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(R.id.left_layout, inflate);
                                                        if (relativeLayout != null) {
                                                            // The root is cast to RelativeLayout only after the
                                                            // lookups before it have passed, and it becomes the
                                                            // first constructor argument.
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                                            i = R.id.msg;
                                                            TextView textView7 = (TextView) ViewFinder.findChildView(R.id.msg, inflate);
                                                            if (textView7 != null) {
                                                                i = R.id.name;
                                                                TextView textView8 = (TextView) ViewFinder.findChildView(R.id.name, inflate);
                                                                if (textView8 != null) {
                                                                    i = R.id.play_vp;
                                                                    // The page slider is a ViewPager2 and the list below
                                                                    // it a RecyclerView, so the layout must use those
                                                                    // androidx classes.
                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(R.id.play_vp, inflate);
                                                                    if (viewPager2 != null) {
                                                                        i = R.id.rc;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.rc, inflate);
                                                                        if (recyclerView != null) {
                                                                            i = R.id.reduce;
                                                                            TextView textView9 = (TextView) ViewFinder.findChildView(R.id.reduce, inflate);
                                                                            if (textView9 != null) {
                                                                                i = R.id.save;
                                                                                TextView textView10 = (TextView) ViewFinder.findChildView(R.id.save, inflate);
                                                                                if (textView10 != null) {
                                                                                    i = R.id.seek_bar;
                                                                                    // The seek bar is passed unconfigured; no listener
                                                                                    // or range is set in this method.
                                                                                    SeekBar seekBar = (SeekBar) ViewFinder.findChildView(R.id.seek_bar, inflate);
                                                                                    if (seekBar != null) {
                                                                                        i = R.id.set_layout;
                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildView(R.id.set_layout, inflate);
                                                                                        if (relativeLayout3 != null) {
                                                                                            i = R.id.size_layout;
                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildView(R.id.size_layout, inflate);
                                                                                            if (relativeLayout4 != null) {
                                                                                                // The three tab images are fetched one after another
                                                                                                // and passed in the same order, tab1 to tab3.
                                                                                                i = R.id.tab1;
                                                                                                ImageView imageView2 = (ImageView) ViewFinder.findChildView(R.id.tab1, inflate);
                                                                                                if (imageView2 != null) {
                                                                                                    i = R.id.tab2;
                                                                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildView(R.id.tab2, inflate);
                                                                                                    if (imageView3 != null) {
                                                                                                        i = R.id.tab3;
                                                                                                        ImageView imageView4 = (ImageView) ViewFinder.findChildView(R.id.tab3, inflate);
                                                                                                        if (imageView4 != null) {
                                                                                                            i = R.id.to_btm;
                                                                                                            TextView textView11 = (TextView) ViewFinder.findChildView(R.id.to_btm, inflate);
                                                                                                            if (textView11 != null) {
                                                                                                                i = R.id.to_top;
                                                                                                                TextView textView12 = (TextView) ViewFinder.findChildView(R.id.to_top, inflate);
                                                                                                                if (textView12 != null) {
                                                                                                                    i = R.id.top_layout;
                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(R.id.top_layout, inflate);
                                                                                                                    if (linearLayout3 != null) {
                                                                                                                        i = R.id.vp_fg;
                                                                                                                        TextView textView13 = (TextView) ViewFinder.findChildView(R.id.vp_fg, inflate);
                                                                                                                        if (textView13 != null) {
                                                                                                                            // Last lookup; the binding is built only when this
                                                                                                                            // one also succeeds.
                                                                                                                            i = R.id.zj_layout;
                                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildView(R.id.zj_layout, inflate);
                                                                                                                            if (linearLayout4 != null) {
                                                                                                                                // Arguments are positional: the root first, then
                                                                                                                                // each view in lookup order, so adding or moving a
                                                                                                                                // view means changing this call and the constructor
                                                                                                                                // together.
                                                                                                                                return new PlayerPagerBinding(relativeLayout2, textView, textView2, linearLayout, textView3, textView4, linearLayout2, textView5, frameLayout, textView6, imageView, relativeLayout, textView7, textView8, viewPager2, recyclerView, textView9, textView10, seekBar, relativeLayout3, relativeLayout4, imageView2, imageView3, imageView4, textView11, textView12, linearLayout3, textView13, linearLayout4);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check ends here; getResourceName can itself throw
            // Resources.NotFoundException if the id has no name in the resources.
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
            case 1:
            NovelPlayActivity.Companion novelPlayCompanion2 = NovelPlayActivity.Companion;
            // Each call makes a new provider tied to this activity.
            return new ChapterItemProvider(activity);
            default:
            NovelPlayActivity.Companion novelPlayCompanion3 = NovelPlayActivity.Companion;
            // post queues the task on the pager's UI thread message queue, so it runs after this
            // call returns rather than inside it; if the view is not yet attached, it is held
            // until attachment.
            activity.getBinding().pager.post(new NovelPlayRunnable(activity, 2));
            // Unit is the result because this case produces no value.
            return Unit.INSTANCE;
        }
    }
}
