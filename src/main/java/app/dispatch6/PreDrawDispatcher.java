/*
 * Answers pre-draw callbacks by delegating to D3, ImpressionTracker or VisibilityTracker, picked
 * by mode, and returns that method's boolean as the listener result.
 */
package app.dispatch6;

import android.view.ViewTreeObserver;

import com.inmobi.media.D3;
import com.vungle.ads.internal.ImpressionTracker;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

/**
 * Dispatcher for ViewTreeObserver.OnPreDrawListener callbacks.
 *
 * <p>mode 0 → D3
 * <p>mode 1 → ImpressionTracker
 * <p>other modes → VisibilityTracker
 */
public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {

    public final int     mode;
    public final Object  target;

    public PreDrawDispatcher(Object target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        // The result goes straight back to ViewTreeObserver, where false cancels the current draw
        // pass, so each delegate decides whether drawing proceeds.
        switch (mode) {
            case 0:  return D3.a((D3) target);
            case 1:  return ImpressionTracker.IHIHHHIH((ImpressionTracker) target);
            default: return VisibilityTracker.IHIHHHIH((VisibilityTracker) target);
        }
    }
}
