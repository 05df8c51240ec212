/*
 * Relays network type changes to a bandwidth meter: mode 0 targets an ExperimentalBandwidthMeter,
 * any other mode a DefaultBandwidthMeter, each through its static IHIHHHIH with the new type.
 */
package app.metrics;

import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.upstream.DefaultBandwidthMeter;
import io.bidmachine.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class NetworkBandwidthListener implements NetworkTypeObserver.Listener {
    // Selects which bandwidth meter the target is
    public final int mode;
    public final Object target;

    public NetworkBandwidthListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        switch (this.mode) {
            case 0:
                // The cast must match the mode, so a DefaultBandwidthMeter given with mode 0
                // throws ClassCastException.
                ExperimentalBandwidthMeter.IHIHHHIH((ExperimentalBandwidthMeter) this.target, networkType);
                return;
            default:
                DefaultBandwidthMeter.IHIHHHIH((DefaultBandwidthMeter) this.target, networkType);
                return;
        }
    }
}
