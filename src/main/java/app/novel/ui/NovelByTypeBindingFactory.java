/*
 * Supplies one of four values for NovelByTypeActivity each time invoke runs, chosen by an index
 * fixed at construction. Index 0 inflates activity_novel_by_type detached from any parent, checks
 * each required child in a fixed order, and wraps them in a RefreshListBinding, throwing on the
 * first one that is absent. Index 1 returns a new CheckTypeProvider for the activity. Index 2 and
 * every other index read the "category" and "name" string extras, and an absent extra becomes an
 * empty string. Nothing is cached, so every call inflates or reads anew.
 */
package app.novel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.syvanix.function.novel.NovelByTypeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shortbox.drama.R;

import ui.binding.RefreshListBinding;
import views.ViewFinder;
import kotlin.jvm.functions.Function0;

/**
 * 按 index 提供：0 — 页面绑定；1 — CheckTypeProvider；2 — intent 中的 category；其他 — intent 中的 name
 */
public final class NovelByTypeBindingFactory implements Function0<Object> {
    /**
     * Selects the invoke branch for this instance's whole lifetime. Only 0, 1 and 2 are distinct;
     * any other int, such as 7 or -1, yields the "name" extra.
     */
    private final int index;
    /**
     * Source of the layout inflater and the intent. Both are read at invoke time, so after a
     * setIntent on the activity, branch 2 and the default branch return values from the new
     * intent.
     */
    private final NovelByTypeActivity activity;

    /**
     * Parameter order is (activity, index), and index gets no range check.
     */
    public NovelByTypeBindingFactory(NovelByTypeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Returns Object, so the caller must cast to the type its index produces: RefreshListBinding,
     * CheckTypeProvider or String.
     */
    @Override public Object invoke() {
        NovelByTypeActivity activity = this.activity;
        switch (index) {
            case 0: {
                NovelByTypeActivity.Companion companion = NovelByTypeActivity.Companion;
                // A null parent with attachToRoot false returns a detached tree that the caller
                // must attach itself. The root's layout_ attributes are not resolved against a
                // parent here, and each call builds a new tree.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_novel_by_type, null, false);
                // id is updated before each lookup, so when the chain stops it names the view that
                // was missing. For example, if back exists but back_iv does not, id ends as
                // R.id.back_iv and the message names back_iv.
                int id = R.id.back;
                // Each lookup must return non-null to go one level deeper; the first null drops
                // out of every nested if to the throw below. A view of the wrong class fails its
                // cast with ClassCastException instead.
                LinearLayout back = (LinearLayout) ViewFinder.findChildViewById(R.id.back, view);
                if (back != null) {
                    id = R.id.back_iv;
                    ImageView backIv = (ImageView) ViewFinder.findChildViewById(R.id.back_iv, view);
                    if (backIv != null) {
                        id = R.id.check_layout;
                        RelativeLayout checkLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.check_layout, view);
                        if (checkLayout != null) {
                            id = R.id.check_rc;
                            RecyclerView checkRc = (RecyclerView) ViewFinder.findChildViewById(R.id.check_rc, view);
                            if (checkRc != null) {
                                id = R.id.code_iv;
                                ImageView codeIv = (ImageView) ViewFinder.findChildViewById(R.id.code_iv, view);
                                if (codeIv != null) {
                                    id = R.id.code_layout;
                                    LinearLayout codeLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.code_layout, view);
                                    if (codeLayout != null) {
                                        id = R.id.code_tv;
                                        TextView codeTv = (TextView) ViewFinder.findChildViewById(R.id.code_tv, view);
                                        if (codeTv != null) {
                                            id = R.id.en_state_1;
                                            TextView enState1 = (TextView) ViewFinder.findChildViewById(R.id.en_state_1, view);
                                            if (enState1 != null) {
                                                id = R.id.en_state_2;
                                                TextView enState2 = (TextView) ViewFinder.findChildViewById(R.id.en_state_2, view);
                                                if (enState2 != null) {
                                                    id = R.id.en_state_3;
                                                    TextView enState3 = (TextView) ViewFinder.findChildViewById(R.id.en_state_3, view);
                                                    if (enState3 != null) {
                                                        id = R.id.en_state_layout;
                                                        LinearLayout enStateLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.en_state_layout, view);
                                                        if (enStateLayout != null) {
                                                            id = R.id.fg;
                                                            TextView fg = (TextView) ViewFinder.findChildViewById(R.id.fg, view);
                                                            if (fg != null) {
                                                                id = R.id.key_iv;
                                                                ImageView keyIv = (ImageView) ViewFinder.findChildViewById(R.id.key_iv, view);
                                                                if (keyIv != null) {
                                                                    id = R.id.key_layout;
                                                                    LinearLayout keyLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.key_layout, view);
                                                                    if (keyLayout != null) {
                                                                        id = R.id.key_tv;
                                                                        TextView keyTv = (TextView) ViewFinder.findChildViewById(R.id.key_tv, view);
                                                                        if (keyTv != null) {
                                                                            // The inflated view is itself the root and must be a
                                                                            // RelativeLayout. This cast runs only once key_tv
                                                                            // has been found.
                                                                            RelativeLayout root = (RelativeLayout) view;
                                                                            id = R.id.more_rc;
                                                                            RecyclerView moreRc = (RecyclerView) ViewFinder.findChildViewById(R.id.more_rc, view);
                                                                            if (moreRc != null) {
                                                                                id = R.id.sex_iv;
                                                                                ImageView sexIv = (ImageView) ViewFinder.findChildViewById(R.id.sex_iv, view);
                                                                                if (sexIv != null) {
                                                                                    id = R.id.sex_layout;
                                                                                    LinearLayout sexLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.sex_layout, view);
                                                                                    if (sexLayout != null) {
                                                                                        id = R.id.sex_tv;
                                                                                        TextView sexTv = (TextView) ViewFinder.findChildViewById(R.id.sex_tv, view);
                                                                                        if (sexTv != null) {
                                                                                            id = R.id.smartref;
                                                                                            SmartRefreshLayout smartref = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.smartref, view);
                                                                                            if (smartref != null) {
                                                                                                id = R.id.title;
                                                                                                TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                                                                                                if (title != null) {
                                                                                                    id = R.id.top;
                                                                                                    ImageView top = (ImageView) ViewFinder.findChildViewById(R.id.top, view);
                                                                                                    if (top != null) {
                                                                                                        id = R.id.type_layout;
                                                                                                        LinearLayout typeLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.type_layout, view);
                                                                                                        if (typeLayout != null) {
                                                                                                            id = R.id.type_main_Layout;
                                                                                                            // type_main_Layout must be present for the binding
                                                                                                            // to be built, but it is neither kept nor passed on.
                                                                                                            if ((LinearLayout) ViewFinder.findChildViewById(R.id.type_main_Layout, view) != null) {
                                                                                                                // Arguments follow the binding constructor's order:
                                                                                                                // root first, then the children in the order they
                                                                                                                // were looked up. Many of them share a type, so
                                                                                                                // swapping two TextViews would still compile but
                                                                                                                // bind the wrong views.
                                                                                                                return new RefreshListBinding(root, back,
                                                                                                                        backIv, checkLayout, checkRc, codeIv, codeLayout,
                                                                                                                        codeTv, enState1, enState2, enState3, enStateLayout,
                                                                                                                        fg, keyIv, keyLayout, keyTv, moreRc,
                                                                                                                        sexIv, sexLayout, sexTv, smartref,
                                                                                                                        title, top, typeLayout);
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
                // Reached only after a failed lookup. getResourceName returns the full
                // "package:id/name" form of the id the chain left behind.
                String resourceName = view.getResources().getResourceName(id);
                // Only the first missing view in lookup order is reported, even when several are
                // absent.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                NovelByTypeActivity.Companion companion = NovelByTypeActivity.Companion;
                // A new provider bound to this activity is created on every call.
                return new CheckTypeProvider(activity);
            }
            case 2: {
                NovelByTypeActivity.Companion companion = NovelByTypeActivity.Companion;
                // getStringExtra yields null when the key is absent, so an intent without
                // "category" returns "" and the caller never sees null.
                String stringExtra = activity.getIntent().getStringExtra("category");
                return stringExtra == null ? "" : stringExtra;
            }
            // Also taken for negative indexes and anything above 2.
            default: {
                NovelByTypeActivity.Companion companion = NovelByTypeActivity.Companion;
                String stringExtra = activity.getIntent().getStringExtra("name");
                return stringExtra == null ? "" : stringExtra;
            }
        }
    }
}
