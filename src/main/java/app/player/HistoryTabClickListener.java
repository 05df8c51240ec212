/*
 * Handles clicks in the history screen. Mode 0 finishes the activity, and the other modes change
 * the activity's dataCode before refreshing the tabs and reloading the records.
 */
package app.player;

import android.view.View;

import com.example.syvanix.function.video.HistoryActivity;

public final class HistoryTabClickListener implements View.OnClickListener {

    // 0 closes, 1 and anything else switch the shown tab
    public final int mode;
    public final HistoryActivity activity;

    public HistoryTabClickListener(HistoryActivity historyActivity, int mode) {
        this.mode = mode;
        this.activity = historyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = HistoryActivity.DEFAULT_TAB;
                activity.finish();
                return;
            case 1:
                // Mode 1 maps to dataCode 0 and every other mode maps to dataCode 1. The value is
                // assigned before updateTabs and loadRecords are called.
                activity.dataCode = 0;
                activity.updateTabs();
                activity.loadRecords();
                return;
            default:
                activity.dataCode = 1;
                activity.updateTabs();
                activity.loadRecords();
                return;
        }
    }
}
