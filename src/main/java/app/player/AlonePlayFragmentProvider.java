/*
 * Builds one of three objects for ShortPlayDetailFragment2 through Kotlin's Function0.invoke(),
 * picked by the index fixed at construction. Index 0 inflates the fragment_alone_play layout,
 * checks that each required child view is present and wraps a subset of them in a
 * FrameListBinding. Index 1 creates an AppEvaluateManager for the hosting activity, and any other
 * index creates a DialogClickListener for the fragment. Each invoke() call builds a fresh object,
 * so a caller wanting a single instance has to keep the first result.
 */
package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.shortbox.drama.R;

import app.config.AppEvaluateManager;
import kotlin.jvm.functions.Function0;
import ui.binding.FrameListBinding;
import ui.view.ViewLookup;

public final class AlonePlayFragmentProvider implements Function0<Object> {
    /**
     * Selects the branch in invoke(); only 0 and 1 have their own cases, and every other value
     * falls to the default.
     */
    public final int index;
    /**
     * The fragment each branch reads from; index 0 needs its context and index 1 needs it attached
     * to an activity.
     */
    public final ShortPlayDetailFragment2 fragment;

    /**
     * No check is made on i or fragment here; an unexpected index shows up only when invoke()
     * takes the default branch, and a null fragment only when a branch dereferences it.
     */
    public AlonePlayFragmentProvider(ShortPlayDetailFragment2 fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
	public final Object invoke() {
        int i = this.index;
        ShortPlayDetailFragment2 fragment = this.fragment;
        switch (i) {
            case 0: {
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root unattached, so the XML root's layout parameters are not applied and the
                // caller decides where the view goes.
                View view = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.fragment_alone_play, null, false);
                // Each required child is checked in turn; the first missing one is reported below
                int id = R.id.backIcon;
                // id is updated before each lookup, so when a lookup returns null the nested ifs
                // are left with id naming exactly that view; for example, if backIcon and
                // back_layout are found but content_layout is not, id ends as R.id.content_layout
                // and the exception below names it.
                if ((TextView) ViewLookup.findChildViewById(R.id.backIcon, view) != null) {
                    id = R.id.back_layout;
                    if ((LinearLayout) ViewLookup.findChildViewById(R.id.back_layout, view) != null) {
                        id = R.id.content_layout;
                        // Views that the binding keeps are stored in locals; the others are only
                        // tested for presence and then dropped.
                        FrameLayout contentLayout = (FrameLayout) ViewLookup.findChildViewById(R.id.content_layout, view);
                        if (contentLayout != null) {
                            id = R.id.cx_tv;
                            if ((TextView) ViewLookup.findChildViewById(R.id.cx_tv, view) != null) {
                                id = R.id.gg_layout;
                                FrameLayout ggLayout = (FrameLayout) ViewLookup.findChildViewById(R.id.gg_layout, view);
                                if (ggLayout != null) {
                                    id = R.id.goto_vip;
                                    LinearLayout gotoVip = (LinearLayout) ViewLookup.findChildViewById(R.id.goto_vip, view);
                                    if (gotoVip != null) {
                                        id = R.id.kj_layout;
                                        RelativeLayout kjLayout = (RelativeLayout) ViewLookup.findChildViewById(R.id.kj_layout, view);
                                        if (kjLayout != null) {
                                            id = R.id.loading_view;
                                            // Presence-only checks go on from here: loading_view,
                                            // the text labels, qxd_layout and rc must exist but
                                            // are not passed to the binding.
                                            if ((LottieAnimationView) ViewLookup.findChildViewById(R.id.loading_view, view) != null) {
                                            id = R.id.long_tv;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.long_tv, view) != null) {
                                            id = R.id.msg;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.msg, view) != null) {
                                            id = R.id.msg2;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.msg2, view) != null) {
                                            id = R.id.name;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.name, view) != null) {
                                            id = R.id.qxd;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.qxd, view) != null) {
                                            id = R.id.qxd_kb;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.qxd_kb, view) != null) {
                                            id = R.id.qxd_layout;
                                            if ((RelativeLayout) ViewLookup.findChildViewById(R.id.qxd_layout, view) != null) {
                                            id = R.id.rc;
                                            if ((RecyclerView) ViewLookup.findChildViewById(R.id.rc, view) != null) {
                                            id = R.id.save;
                                            // save and saveGuide are kept for the binding, unlike
                                            // the text views checked around them.
                                            LinearLayout save = (LinearLayout) ViewLookup.findChildViewById(R.id.save, view);
                                            if (save != null) {
                                            id = R.id.save_guide;
                                            LinearLayout saveGuide = (LinearLayout) ViewLookup.findChildViewById(R.id.save_guide, view);
                                            if (saveGuide != null) {
                                            id = R.id.save_name;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.save_name, view) != null) {
                                            id = R.id.save_tv;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.save_tv, view) != null) {
                                            id = R.id.share;
                                            LinearLayout share = (LinearLayout) ViewLookup.findChildViewById(R.id.share, view);
                                            if (share != null) {
                                            id = R.id.share_name;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.share_name, view) != null) {
                                            id = R.id.share_tv;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.share_tv, view) != null) {
                                            id = R.id.speed;
                                            // The speed group, from speed through speedRc, is kept
                                            // in full; these seven views, the four earlier layouts
                                            // and the three save and share views make up the
                                            // binding's arguments after the root.
                                            TextView speed = (TextView) ViewLookup.findChildViewById(R.id.speed, view);
                                            if (speed != null) {
                                            id = R.id.speed_guide;
                                            LinearLayout speedGuide = (LinearLayout) ViewLookup.findChildViewById(R.id.speed_guide, view);
                                            if (speedGuide != null) {
                                            id = R.id.speed_kb;
                                            TextView speedKb = (TextView) ViewLookup.findChildViewById(R.id.speed_kb, view);
                                            if (speedKb != null) {
                                            id = R.id.speed_layout;
                                            RelativeLayout speedLayout = (RelativeLayout) ViewLookup.findChildViewById(R.id.speed_layout, view);
                                            if (speedLayout != null) {
                                            id = R.id.speed_msg;
                                            TextView speedMsg = (TextView) ViewLookup.findChildViewById(R.id.speed_msg, view);
                                            if (speedMsg != null) {
                                            id = R.id.speed_msg_layout;
                                            LinearLayout speedMsgLayout = (LinearLayout) ViewLookup.findChildViewById(R.id.speed_msg_layout, view);
                                            if (speedMsgLayout != null) {
                                            id = R.id.speed_rc;
                                            RecyclerView speedRc = (RecyclerView) ViewLookup.findChildViewById(R.id.speed_rc, view);
                                            if (speedRc != null) {
                                            id = R.id.title;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.title, view) != null) {
                                            id = R.id.vip;
                                            if ((TextView) ViewLookup.findChildViewById(R.id.vip, view) != null) {
                                            id = R.id.xj;
                                            if ((LinearLayout) ViewLookup.findChildViewById(R.id.xj, view) != null) {
                                            id = R.id.xj_2;
                                            // xj_2 is the last required view, so reaching the body
                                            // means all 34 lookups succeeded.
                                            if ((ConstraintLayout) ViewLookup.findChildViewById(R.id.xj_2, view) != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // top-level element must be a LinearLayout or this
                                                // throws ClassCastException; the cast happens only
                                                // after every child check has passed.
                                                return new FrameListBinding((LinearLayout) view,
                                                        contentLayout, ggLayout, gotoVip, kjLayout,
                                                        save, saveGuide, share, speed,
                                                        speedGuide, speedKb, speedLayout, speedMsg, speedMsgLayout,
                                                        speedRc);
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
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the numeric
                // id into its package:type/name form for the message.
                String resourceName = view.getResources().getResourceName(id);
                // A missing view is reported as a NullPointerException instead of being returned
                // as null, so callers of index 0 get either a complete binding or an exception.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this branch must run while the fragment has a host.
                return new AppEvaluateManager(fragment.requireActivity());
            default:
                // Reached for any index other than 0 or 1, including negatives.
                return new DialogClickListener(fragment);
        }
    }
}
