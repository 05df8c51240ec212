/*
 * Touch listener that treats a finger lift on or near the view as a tap and passes its coordinates
 * to a CallbackDispatcher. Nearness is measured with the platform's scaled touch slop, read once
 * from the context at construction. Any throwable during handling is caught and its stack trace is
 * sent to every entry in the reporter's completedSessions snapshot; the touch is then reported as
 * not consumed.
 */
package adview.ui;

import app.novel.ui.CallbackDispatcher;
import app.events.AdPlaybackController;
import app.runner.ErrorListenerEntry;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

public final class NovelByTypeCompanion implements View.OnTouchListener {
    public final int touchSlop;
    public final CallbackDispatcher callback;
    public final AdPlaybackController reporter;

    public NovelByTypeCompanion(Context context, CallbackDispatcher callback, AdPlaybackController reporter) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.callback = callback;
        this.reporter = reporter;
    }

    // A release inside the view, widened by the touch slop on every side, counts as a tap.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            // Width and height are floored at 1, so a view not yet laid out still has a small tap
            // area of the slop around one pixel rather than none.
            int max = Math.max(view.getWidth(), 1);
            int max2 = Math.max(view.getHeight(), 1);
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int actionMasked = motionEvent.getActionMasked();
            boolean inBounds = true;
            // 1 is MotionEvent.ACTION_UP; every other action returns false without calling the
            // callback.
            if (actionMasked == 1) {
                int i = this.touchSlop;
                float f = -i;
                // Example: with slop 8 and width 100, x from -8 to 108 passes; x = 110 fails here
                // and falls through to return false, and y is checked the same way against the
                // height.
                if (f <= x && x <= max + i) {
                    if (f > y || y > max2 + i) {
                        inBounds = false;
                    }
                    if (inBounds) {
                        this.callback.handleTouchAction(x, y);
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            String stackTraceString = Log.getStackTraceString(th);
            Iterator it = ((ArrayList<ErrorListenerEntry>) this.reporter.completedSessions.snapshot()).iterator();
            while (it.hasNext()) {
                ErrorListenerEntry entry = (ErrorListenerEntry) it.next();
                // Logged at level 6, with each entry's own logConfig and callback.
                com.bumptech.glide.SizeAndLogHelpers.log(6, entry.logConfig, stackTraceString, entry.callback);
            }
            return false;
        }
    }
}
