/*
 * Supplies tracking configuration and URLs for a BidMachine ad by reading the ad's current bid
 * response on every call, so whichever response the ad holds at that moment is the one used.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.AdObject;
import io.bidmachine.models.AdObjectParams;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;

public final class AdTrackingObject extends BidMachineTrackingObject {

    @NonNull
    public final BidMachineAd ad;

    public AdTrackingObject(@NonNull BidMachineAd ad) {
        this.ad = ad;
    }

    @Override
    public final AdExtension.EventConfiguration getEventConfiguration() {
        // Without a response, the event configuration falls back to the parent class.
        BidAdResponse adResponse = ad.getAdResponse();
        if (adResponse != null) {
            return adResponse.eventConfiguration;
        }
        return super.getEventConfiguration();
    }

    @Override
    public final List<String> getTrackingUrls(TrackEventType trackEventType) {
        BidAdResponse adResponse = ad.getAdResponse();
        if (adResponse != null) {
            AdObject adObject = adResponse.adObject;
            AdObjectParams adObjectParams = adObject != null ? adObject.getParams() : null;
            // Null is returned when the ad object or its params are missing, and also when no
            // response exists at all.
            return adObjectParams != null ? adObjectParams.getTrackUrls(trackEventType) : null;
        }
        return null;
    }

}
