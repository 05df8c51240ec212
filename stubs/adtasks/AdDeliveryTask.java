// Stand-in for an ad SDK's load request and ads under the made-up names (package adsdk) that the app's merged
// classes import (no registry serves the SDK, no ad server is reached). Called members only.
package adtasks;

import adsdk.AdLoadRequest;
import adsdk.AdResponse;
import adsdk.AdResponseListener;

/** Hands the ad server's answer to a load's listener (kind 1). */
public final class AdDeliveryTask implements Runnable {
    private final int kind;
    private final AdLoadRequest request;
    private final AdResponseListener listener;
    private final AdResponse response;

    public AdDeliveryTask(int kind, AdLoadRequest request, AdResponseListener listener, AdResponse response) {
        this.kind = kind;
        this.request = request;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.onResponse(response);
    }
}
