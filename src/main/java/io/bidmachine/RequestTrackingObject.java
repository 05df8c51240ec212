/*
 * Supplies tracking data for an ad request. It reads from the request's bid response once there is
 * one, and otherwise uses the base class.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.AdExtension;

import java.util.List;

public final class RequestTrackingObject extends BidMachineTrackingObject {

    @NonNull
    public final AdRequest request;

    public RequestTrackingObject(@NonNull AdRequest request, @Nullable String adObjectId) {
        super(adObjectId);
        this.request = request;
    }

    @Nullable
    @Override
    public final AdExtension.EventConfiguration getEventConfiguration() {
        BidAdResponse bidAdResponse = request.getAdResponse();
        // Before a response arrives, getAdResponse gives null and the base class decides the
        // result.
        return bidAdResponse != null ? bidAdResponse.eventConfiguration : super.getEventConfiguration();
    }

    @Nullable
    @Override
    public final List<String> getTrackingUrls(@NonNull TrackEventType trackEventType) {
        BidAdResponse bidAdResponse = request.getAdResponse();
        // URLs come from the response's trackEvents map by event type, and can be null when that
        // type has no entry.
        return bidAdResponse != null ? bidAdResponse.trackEvents.get(trackEventType) : super.getTrackingUrls(trackEventType);
    }
}
