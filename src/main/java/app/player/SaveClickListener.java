/*
 * Handles clicks for SaveActivity by index: 0 closes the activity, while 1 and every other value
 * set dataCode to 0 or 1 and then refresh the tabs and reload the records.
 */
package app.player;

import android.view.View;

import com.example.syvanix.function.video.SaveActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final int index;
    public final SaveActivity activity;

    public SaveClickListener(SaveActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.index;
        SaveActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.dataCode = 0;
                activity.updateTabs();
                activity.loadRecords();
                return;
            default:
                // Any index other than 0 or 1 lands here and selects dataCode 1, including
                // negatives.
                activity.dataCode = 1;
                activity.updateTabs();
                activity.loadRecords();
                return;
        }
    }
}
