/*
 * Ad request listener that reacts only to expiry, releasing the expired request from the fetcher;
 * the success and failure callbacks do nothing.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public final class ExpiringRequestListener implements AdRequest.AdRequestListener {

    @Override
    public final void onRequestSuccess(@NonNull AdRequest adRequest, AuctionResult auctionResult) {

    }

    @Override
    public final void onRequestFailed(@NonNull AdRequest adRequest, @NonNull BMError bmError) {

    }

    @Override
    public final void onRequestExpired(@NonNull AdRequest adRequest) {
        BidMachineFetcher.release(adRequest);
    }

}
