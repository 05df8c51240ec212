/*
 * Handles a click for an AdEventTracker: kind 0 forwards it to the registered RegionConfig while
 * the tracker is open, and any other kind only emits the CLICK_BEACON playback event.
 */
package app.runner;

import tracking.TrackingEvent;

import java.util.Objects;

/** Forwards a click to the registered callback or reports the click beacon, selected by kind. */
public final class ClickTask implements Runnable {
    public final int kind;
    public final AdEventTracker session;

    public ClickTask(AdEventTracker session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdEventTracker tracker = session;
                if (!tracker.closed) {
                    CallbackHolder holder = tracker.holder;
                    Object button = holder.pageRef.get();
                    // Throws NullPointerException if no page object is set, before onClick is
                    // reached.
                    Objects.requireNonNull(button);
                    RegionConfig callback = holder.adRef.get();
                    if (callback != null) {
                        callback.onClick();
                    }
                }
                break;
            }
            default: {
                AdEventTracker tracker = session;
                TrackingEvent state = TrackingEvent.CLICK_BEACON;
                // Fires whether or not the tracker is closed and touches no callbacks.
                tracker.notifyPlayback(state);
                break;
            }
        }
    }
}
