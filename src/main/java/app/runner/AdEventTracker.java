package app.runner;

import android.os.Handler;
import android.os.Looper;

import app.ads.dispatch.DispatchState;
import tracking.TrackingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Tracks one ad's playback: records each beacon (its code, position, progress and extras), the
 * playback events whose tracking is sent, and where the playback stands.
 */
public final class AdEventTracker {
    /** One recorded beacon. */
    public static final class Beacon {
        public final int code;
        public final long timeMillis;
        public final double progress;
        public final String key;
        public final Map<?, ?> extras;

        Beacon(int code, long timeMillis, double progress, String key, Map<?, ?> extras) {
            this.code = code;
            this.timeMillis = timeMillis;
            this.progress = progress;
            this.key = key;
            this.extras = extras;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CallbackHolder holder;
    public final DispatchState adapter;
    public final List<Beacon> beacons = Collections.synchronizedList(new ArrayList<>());
    public final List<TrackingEvent> notifiedEvents = Collections.synchronizedList(new ArrayList<>());

    /** Set once the ad is closed: its callbacks are no longer told. */
    public boolean closed;
    /** Set once playback has started. */
    public boolean started;
    /** Set once the dismissal has been reported. */
    public boolean notified;
    /** Where the playback stands: 2 after a resume, 3 after a rewind. */
    public int phase;

    public AdEventTracker(CallbackHolder holder, DispatchState adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void track(int code, long timeMillis, double progress, String key, Map<?, ?> extras) {
        beacons.add(new Beacon(code, timeMillis, progress, key, extras));
    }

    public void notifyPlayback(TrackingEvent event) {
        notifiedEvents.add(event);
    }
}
