/*
 * Builds, by caseIndex, one piece of the more-list screen for one activity: the view binding, the
 * "type" extra of the launching intent, or one of two adapters. Case 0 inflates the layout without
 * a parent and looks up each required child in turn. It wraps them in ImageListBinding, or throws
 * with the resource name of the first view it cannot find.
 */
package app.novel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.syvanix.function.novel.NovelMoreListActivity;
import com.shortbox.drama.R;

import ui.binding.ImageListBinding;
import ui.binding.ViewFinder;

import kotlin.jvm.functions.Function0;

public final class NovelMoreListProvider implements Function0<Object> {
    /**
     * 0 gives the binding, 1 the type extra, 2 a NovelMoreAdapter and any other value a
     * NovelBookAdapter.
     */
    public final int caseIndex;
    public final NovelMoreListActivity activity;

    public NovelMoreListProvider(NovelMoreListActivity novelMoreListActivity, int i) {
        this.caseIndex = i;
        this.activity = novelMoreListActivity;
    }

    @Override
    public final Object invoke() {
        NovelMoreListActivity novelMoreListActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                EmptyHolder novelMoreListCompanion = NovelMoreListActivity.Companion;
                View inflate = novelMoreListActivity.getLayoutInflater().inflate(R.layout.activity_novel_more_list, null, false);
                // i is set to each id before its lookup, so at the throw it still names the view
                // that came back null.
                int i = R.id.back;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(R.id.back, inflate);
                if (linearLayout != null) {
                    i = R.id.back_log;
                    ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.back_log, inflate);
                    if (imageView != null) {
                        // The inflated root itself becomes the binding's first argument and must
                        // be a RelativeLayout, or the cast throws before the remaining lookups.
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        i = R.id.more_rc;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.more_rc, inflate);
                        if (recyclerView != null) {
                            i = R.id.title;
                            TextView textView = (TextView) ViewFinder.findChildView(R.id.title, inflate);
                            if (textView != null) {
                                i = R.id.top;
                                ImageView imageView2 = (ImageView) ViewFinder.findChildView(R.id.top, inflate);
                                if (imageView2 != null) {
                                    return new ImageListBinding(relativeLayout, linearLayout, imageView, recyclerView, textView, imageView2);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                EmptyHolder novelMoreListCompanion2 = NovelMoreListActivity.Companion;
                // Returns 0 when the intent has no "type" extra; the int is boxed to Integer for
                // the Object result.
                return novelMoreListActivity.getIntent().getIntExtra("type", 0);
            case 2:
                EmptyHolder novelMoreListCompanion3 = NovelMoreListActivity.Companion;
                // Each call builds a new adapter bound to this activity.
                return new NovelMoreAdapter(novelMoreListActivity);
            default:
                EmptyHolder novelMoreListCompanion4 = NovelMoreListActivity.Companion;
                return new NovelBookAdapter(novelMoreListActivity);
        }
    }
}
