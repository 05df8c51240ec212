package tracking;

import android.os.Handler;
import android.os.Looper;

/** Sends an ad's beacons on [handler]'s thread through the [sink]. */
public final class EventTracker {
    public final TrackingConfig config;
    public final BeaconUrlBuilder urlBuilder;
    public final playerstate.StateStore stateStore;
    public final Object requestQueue;
    public final model.AdSpec adSpec;
    public final logging.EventSink sink;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public EventTracker(TrackingConfig config, BeaconUrlBuilder urlBuilder, playerstate.StateStore stateStore, Object requestQueue,
                        model.AdSpec adSpec, logging.EventSink sink) {
        this.config = config;
        this.urlBuilder = urlBuilder;
        this.stateStore = stateStore;
        this.requestQueue = requestQueue;
        this.adSpec = adSpec;
        this.sink = sink;
    }

    /** Sends a beacon of [kind] at [positionMs] with the visible share reached. */
    public void send(int kind, long positionMs, double progress) {
        sink.send(new beacon.BeaconEvent(adSpec, kind, stateStore.currentState(), positionMs, progress));
    }

    /**
     * Sends a beacon of [kind] that carries values of its own (a click's destination under "to");
     * the beacon event keeps the kind, the position and the visible share.
     */
    public void track(int kind, long positionMs, double progress, String key, java.util.Map<?, ?> extras) {
        send(kind, positionMs, progress);
    }
}
