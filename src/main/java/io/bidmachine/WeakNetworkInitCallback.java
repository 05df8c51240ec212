/*
 * Passes network initialization results on to a NetworkInitializer that is held only weakly, so
 * this callback does not keep the initializer alive. Once the initializer has been collected, both
 * callbacks do nothing. A failure only forwards the message. A success logs the result, settles
 * the tracking event and removes the initializer from the shared pending set.
 */
package io.bidmachine;

import io.bidmachine.core.Logger;
import io.bidmachine.tracking.EventData;

import java.lang.ref.WeakReference;

public final class WeakNetworkInitCallback implements InternalNetworkInitializationCallback {

    public final WeakReference<NetworkInitializer> networkInitializerRef;

    public WeakNetworkInitCallback(NetworkInitializer networkInitializer) {
        this.networkInitializerRef = new WeakReference<>(networkInitializer);
    }

    @Override
    public final void onFail(NetworkAdapter networkAdapter, String message) {
        NetworkInitializer networkInitializer = networkInitializerRef.get();
        if (networkInitializer != null) {
            networkInitializer.onInitializationFailed(message);
        }
    }

    @Override
    public final void onSuccess(NetworkAdapter networkAdapter) {
        NetworkInitializer networkInitializer = networkInitializerRef.get();
        if (networkInitializer != null) {
            Logger.d(networkInitializer.networkName, new LoadSuccessTask(networkAdapter, 5));
            // Header-bidding adapters finish the initialization tracking event with the network
            // name; any other adapter clears that event instead.
            if (networkAdapter instanceof HeaderBiddingAdapter) {
                networkInitializer.trackingObject.eventFinish(
                        TrackEventType.HeaderBiddingNetworkInitialize,
                        null,
                        new EventData().setNetworkName(networkInitializer.networkName),
                        null
                );
            } else {
                networkInitializer.trackingObject.clearEvent(TrackEventType.HeaderBiddingNetworkInitialize);
            }
            // Removal happens only on this success path; onFail does not remove the initializer
            // from pendingInitializers.
            NetworkInitializer.pendingInitializers.remove(networkInitializer);
        }
    }
}
