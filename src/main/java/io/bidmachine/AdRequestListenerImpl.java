/*
 * Receives the results of an ad request and passes them on to the ad that owns it. Each callback
 * first checks that the request is the same object the ad currently holds, by reference and not by
 * equality. Results from any other request are dropped, so a late reply to an older request cannot
 * change the ad's state.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public final class AdRequestListenerImpl<AdType extends BidMachineAd, AdRequestType extends AdRequest<AdRequestType, AdType>> implements
        AdRequest.AdRequestListener<AdRequestType> {

    @NonNull
    public final AdType ad;

    public AdRequestListenerImpl(@NonNull AdType ad) {
        this.ad = ad;
    }


    @Override
    public final void onRequestExpired(@NonNull AdRequestType request) {
        if (request == ad.adRequest) {
            ad.adProcessCallback.processExpired();
        }
    }

    @Override
    public final void onRequestSuccess(@NonNull AdRequestType request,
                                       @NonNull AuctionResult auctionResult) {
        if (request == ad.adRequest) {
            // The auction result is not used here; the ad works from the request alone.
            ad.processRequestSuccess(request);
        }
    }

    @Override
    public final void onRequestFailed(@NonNull AdRequestType request,
                                      @NonNull BMError error) {
        if (request == ad.adRequest) {
            ad.processRequestFail(error);
        }
    }
}
