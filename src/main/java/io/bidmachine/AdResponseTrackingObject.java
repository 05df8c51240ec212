/*
 * Supplies tracking data for an ad taken from a bid response: the response's event configuration,
 * and the tracking URLs of its ad object for a given event type.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.models.AdObjectParams;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;

public final class AdResponseTrackingObject extends BidMachineTrackingObject {

    @NonNull
    public final BidAdResponse response;

    public AdResponseTrackingObject(@NonNull BidAdResponse response, @Nullable String adObjectId) {
        super(adObjectId);
        this.response = response;
    }

    @Nullable
    @Override
    public final AdExtension.EventConfiguration getEventConfiguration() {
        return response.eventConfiguration;
    }

    @Nullable
    @Override
    public final List<String> getTrackingUrls(@NonNull TrackEventType trackEventType) {
        // Gives null when the response has no ad object or the ad object has no params, so callers
        // must handle a missing URL list.
        AdObjectParams params = response.adObject != null ? response.adObject.getParams() : null;
        return params != null ? params.getTrackUrls(trackEventType) : null;
    }
}
