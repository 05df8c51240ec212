/*
 * Starts or restarts an ad request's auction: it clears state from any previous attempt, re-arms
 * the timeout, records the auction start and then either processes a preloaded bid payload or
 * makes a network request.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.BMError;

public final class RequestRunnable implements Runnable {

    @NonNull
    public final AdRequest request;
    @NonNull
    public final Context context;

    public RequestRunnable(@NonNull AdRequest request, @NonNull Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public final void run() {
        AdRequest request = this.request;
        try {
            // The earlier attempt is cancelled and its timeout dropped before anything is reset,
            // so this run begins from cleared state.
            request.cancel();
            request.unsubscribeTimeOut();
            BidAdResponse previousResponse = request.adResponse;
            if (previousResponse != null) {
                // The old response is detached in both directions: it forgets this request, and
                // the request forgets it.
                previousResponse.removeRequest(request);
                request.adResponse = null;
            }
            // Both flags are cleared after cancelling, so this attempt starts as neither canceled
            // nor completed.
            request.isApiRequestCanceled.set(false);
            request.isApiRequestCompleted.set(false);
            request.subscribeTimeOut();
            request.log(new com.google.gson.internal.IIHIHIIH_2(24));
            request.trackingObject.eventStart(TrackEventType.AuctionRequest);
            // A preloaded bid payload skips the network request
            ResponsePayload responsePayload = request.adRequestParameters.getBidPayload();
            if (responsePayload != null) {
                request.processBidPayload(responsePayload);
            } else {
                request.processRequestObject(context);
            }
        } catch (Throwable e) {
            Logger.w(e);
            request.processRequestFail(BMError.throwable("Exception loading ad request", e));
        }
    }

}
