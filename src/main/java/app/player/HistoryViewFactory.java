/*
 * On invoke, creates either the history screen's view binding or a ShortPlayMultiAdapter built
 * with mode 2 for the activity. To build the binding, it inflates activity_history and checks each
 * required child in a fixed order, stopping at the first missing one, before constructing
 * HistoryBinding.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import com.example.syvanix.function.video.HistoryActivity;
import com.shortbox.drama.R;

import ui.binding.ViewFinder;
import ui.databinding.HistoryBinding;

public final class HistoryViewFactory implements Function0<Object> {

    // 0 builds the view binding, anything else the list adapter
    public final int mode;
    public final HistoryActivity activity;

    public HistoryViewFactory(HistoryActivity historyActivity, int mode) {
        this.mode = mode;
        this.activity = historyActivity;
    }

    @Override
    public final Object invoke() {
        HistoryActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = HistoryActivity.DEFAULT_TAB;
                // Inflated with no parent and attachToRoot false, so this call attaches the
                // returned root to no view.
                View find = activity.getLayoutInflater().inflate(R.layout.activity_history, null, false);
                // i2 always holds the ID being looked up. When a lookup returns null, the
                // exception names exactly that view, for example back_layout when back was found
                // but back_layout was not.
                int i2 = R.id.back;
                TextView backTv = (TextView) ViewFinder.findChildView(R.id.back, find);
                if (backTv != null) {
                    i2 = R.id.back_layout;
                    LinearLayout backLayout = (LinearLayout) ViewFinder.findChildView(R.id.back_layout, find);
                    if (backLayout != null) {
                        i2 = R.id.layout;
                        LinearLayout bodyLayout = (LinearLayout) ViewFinder.findChildView(R.id.layout, find);
                        if (bodyLayout != null) {
                            i2 = R.id.novel;
                            TextView novelTv = (TextView) ViewFinder.findChildView(R.id.novel, find);
                            if (novelTv != null) {
                                i2 = R.id.rc;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.rc, find);
                                if (recyclerView != null) {
                                    i2 = R.id.top;
                                    TextView topTv = (TextView) ViewFinder.findChildView(R.id.top, find);
                                    if (topTv != null) {
                                        i2 = R.id.video;
                                        TextView videoTv = (TextView) ViewFinder.findChildView(R.id.video, find);
                                        if (videoTv != null) {
                                            // The root is cast to RelativeLayout, so
                                            // activity_history must have one as its top element.
                                            return new HistoryBinding((RelativeLayout) find, backTv, novelTv, topTv, videoTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required child is missing. getResourceName turns the ID in i2
                // into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(find.getResources().getResourceName(i2)));
            default:
                int i3 = HistoryActivity.DEFAULT_TAB;
                return new ShortPlayMultiAdapter(activity, 2);
        }
    }
}
