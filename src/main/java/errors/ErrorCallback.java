package errors;

import android.util.Log;

/** Where the ad SDK's beacons and its own problems go; there is no beacon server here, so they are logged. */
public class ErrorCallback implements logging.EventSink {
    @Override
    public void send(beacon.BeaconEvent event) {
        Log.d("AdSdk", "beacon " + event.kind + " at " + event.positionMs);
    }

    public void reportError(app.mp4.extractor.AdCreative problem) {
        Log.w("AdSdk", String.valueOf(problem));
    }
}
