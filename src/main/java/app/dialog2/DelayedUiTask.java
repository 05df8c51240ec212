/*
 * A TimerTask that, when fired on the Timer's thread, posts an AnalyticsTracker to the UI thread:
 * mode 0 shows LoadingDialogManager and any other mode shows LoadingDialog. Nothing is posted
 * unless the context is an Activity that is not destroyed.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {

    public final Context context;

    public DelayedUiTask(Context context, int type) {
        super();

        this.mode = type;
        this.context = context;
    }

    public final int mode;

    public final void run() {
        switch (this.mode) {
            case 0: {
                // The destroyed check keeps a late timer from opening a dialog on a finished
                // Activity.
                if (this.context instanceof Activity && !((Activity) this.context).isDestroyed()) {
                    ((Activity) this.context).runOnUiThread(new AnalyticsTracker(this.context, 0));
                }
                break;
            }
            default: {
                if (this.context instanceof Activity && !((Activity) this.context).isDestroyed()) {
                    ((Activity) this.context).runOnUiThread(new AnalyticsTracker(this.context, 1));
                }
            }
        }
    }
}
