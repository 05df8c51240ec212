/*
 * Serves as a no-argument function for the search activity. Mode 0 inflates the search layout and
 * wraps its child views in a SearchBinding; any other mode builds a new NovelSearchAdapter. The
 * binding is built from nested lookups that stop at the first missing view and throw an exception
 * naming that view's resource. A layout that lacks a required id therefore fails when the binding
 * is created, not later.
 */
package app.novel.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.Callbacks;
import ui.binding.NovelBindings;
import ui.binding.ViewBindings;

import com.example.syvanix.function.novel.NovelSearchActivity;
import com.shortbox.drama.R;

public final class NovelSearchViewFactory implements Callbacks.Function0 {
    public final NovelSearchActivity activity;
    public final int mode;

     public NovelSearchViewFactory(NovelSearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.dialog2.Callbacks.Function0
    public final Object invoke() {
    switch (this.mode) {
    /**
     * Inflates the novel search layout and binds its required views.
     * 功能：加载小说搜索页布局并绑定所需控件。
     */
        case 0:

            NovelSearchCompanion novelSearchCompanion = NovelSearchActivity.Companion;

            // A null parent with attachToRoot false returns the inflated root detached from any
            // parent.
            View findViewById = activity.getLayoutInflater().inflate(R.layout.activity_novel_search, null, false);

            // Tracks the view being looked up so a missing one can be reported by name.
            int id = R.id.back;
            TextView back = (TextView) ViewBindings.findChildViewById(R.id.back, findViewById);
            if (back != null) {
                id = R.id.et;
                EditText et = (EditText) ViewBindings.findChildViewById(R.id.et, findViewById);
                if (et != null) {
                    id = R.id.layout;
                    // The layout view must exist, but it is not kept in the binding.
                    if ((RelativeLayout) ViewBindings.findChildViewById(R.id.layout, findViewById) != null) {
                        id = R.id.ll;
                        LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(R.id.ll, findViewById);
                        if (ll != null) {
                            id = R.id.log;
                            TextView log = (TextView) ViewBindings.findChildViewById(R.id.log, findViewById);
                            if (log != null) {
                                // The cast assumes the inflated root is a RelativeLayout; any
                                // other root type throws ClassCastException here.
                                RelativeLayout root = (RelativeLayout) findViewById;
                                id = R.id.start;
                                TextView start = (TextView) ViewBindings.findChildViewById(R.id.start, findViewById);
                                if (start != null) {
                                    id = R.id.tj_rc;
                                    RecyclerView tjRc = (RecyclerView) ViewBindings.findChildViewById(R.id.tj_rc, findViewById);
                                    if (tjRc != null) {
                                        id = R.id.top;
                                        TextView top = (TextView) ViewBindings.findChildViewById(R.id.top, findViewById);
                                        if (top != null) {
                                            id = R.id.top_iv;
                                            ImageView topIv = (ImageView) ViewBindings.findChildViewById(R.id.top_iv, findViewById);
                                            if (topIv != null) {
                                                // This is reached only when all eight child lookups
                                                // succeed.
                                                return new NovelBindings.SearchBinding(root, back, et, ll, log, start, tjRc, top, topIv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id holds the last id tried. If et is found but layout is missing, the message names
            // layout.
            String resourceName = findViewById.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    /**
     * Creates the adapter for the search page.
     * 功能：创建搜索页使用的适配器。
     */
        default:

            NovelSearchCompanion companion = NovelSearchActivity.Companion;
            // Each invoke in this mode builds a fresh adapter.
            NovelSearchAdapter adapter = new NovelSearchAdapter(activity);

            return adapter;
    }
	}
}
