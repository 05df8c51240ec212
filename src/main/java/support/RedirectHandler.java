package support;

import android.content.Context;

/** Opens an ad's click-through link ([redirectConfig], its url) and tracks the click. */
public final class RedirectHandler {
    public final Context context;
    public final tracking.EventTracker tracker;
    public final Object redirectConfig;
    public final listener.ListenerHub hub;

    public RedirectHandler(Context context, tracking.EventTracker tracker, Object redirectConfig, listener.ListenerHub hub) {
        this.context = context;
        this.tracker = tracker;
        this.redirectConfig = redirectConfig;
        this.hub = hub;
    }

    /** Tracks the click at [positionMs] and opens the link. */
    public void redirect(int positionMs, double progress) {
        tracker.handler.post(new tracking.TrackEventTask(tracker, positionMs, progress, 1));
        if (redirectConfig instanceof String) {
            hub.openUrl((String) redirectConfig);
        }
    }
}
