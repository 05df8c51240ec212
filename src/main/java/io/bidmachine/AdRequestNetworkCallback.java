/*
 * Handles the outcome of one auction network request and passes it to the AdRequestHolder that
 * started it. All three outcomes first remove the request id from RestrictedTargetingInfo. Cancel
 * and failure also notify the ad unit manager. Success hands the response to
 * AuctionResponseProcessor, wrapped around this object so that results come back through it.
 * takeCallback and releaseCallback share two flags and a weak reference: a holder is handed out
 * only while the request is unfinished, not yet consumed and still reachable, and releaseCallback
 * ends the request for good.
 */
package io.bidmachine;

import com.ralrero.protobuf.openrtb.Response;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.BMError;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdRequestNetworkCallback
        implements NetworkRequest.Callback, NetworkRequest.CancelCallback {

    public final String requestId;

    public final String auctionUrl;

    public final AdRequestParameters adRequestParameters;

    public final NetworkAdUnitManager adUnitManager;

    /**
     * A weak reference, so this callback does not keep the holder alive. Once the holder is
     * collected, takeCallback returns null and the outcome reaches no one.
     */
    public final WeakReference<AdRequestHolder> callbackRef;

    public final AtomicBoolean callbackConsumed;

    public final AtomicBoolean requestFinished;

    public AdRequestNetworkCallback(
            String requestId,
            String auctionUrl,
            AdRequestParameters adRequestParameters,
            NetworkAdUnitManager adUnitManager,
            AdRequestHolder adRequestHolder
    ) {
        this.requestId = requestId;
        this.auctionUrl = auctionUrl;
        this.adRequestParameters = adRequestParameters;
        this.adUnitManager = adUnitManager;
        callbackRef = new WeakReference<>(adRequestHolder);
        callbackConsumed = new AtomicBoolean(false);
        requestFinished = new AtomicBoolean(false);
    }

    /**
     * Sets the finished flag and clears the reference, so every later takeCallback returns null.
     */
    public final void releaseCallback() {
        requestFinished.set(true);
        callbackRef.clear();
    }

    /**
     * Returns the holder only if the request is unfinished, the holder has not been taken yet and
     * it is still reachable. It then marks the holder consumed, so a second call returns null.
     */
    public final ApiRequestCallback takeCallback() {
        AdRequestHolder adRequestHolder;
        if (requestFinished.get()
                || callbackConsumed.get()
                || (adRequestHolder = callbackRef.get()) == null
        ) {
            return null;
        }
        callbackConsumed.set(true);
        return adRequestHolder;
    }

    @Override
    public final void onCanceled() {
        RestrictedTargetingInfo.getInstance().removeRequest(requestId);
        adUnitManager.notifyNetworkClearAuction();
        ApiRequestCallback apiRequestCallback = takeCallback();
        if (apiRequestCallback != null) {
            ((AdRequestHolder) apiRequestCallback).adRequest.processApiRequestCancel();
        }
        releaseCallback();
    }

    @Override
    public final void onFail(Object error) {
        BMError bmError = (BMError) error;
        RestrictedTargetingInfo.getInstance().removeRequest(requestId);
        // A null auction result is reported before the auction is cleared. The order matches the
        // cancel path, which only clears.
        adUnitManager.notifyNetworkAuctionResult(null);
        adUnitManager.notifyNetworkClearAuction();
        BidAdResponse bidAdResponse = NovelMsgCompanion
                .getInstance()
                .getCachedAdResponse(adRequestParameters);
        // If a cached response exists for the same parameters, the failure is hidden: the request
        // is served from the cache as a success under this auction url. Only without a cached
        // response does the holder receive the BMError.
        if (bidAdResponse != null) {
            ApiRequestCallback apiRequestCallback = takeCallback();
            if (apiRequestCallback != null) {
                AdRequestHolder adRequestHolder = (AdRequestHolder) apiRequestCallback;
                AdRequest adRequest = adRequestHolder.adRequest;
                adRequest.setAuctionUrl(auctionUrl);
                adRequest.processApiRequestSuccess(bidAdResponse);
            } else {
                // No holder can take the cached response here, so its state is set back to Idle.
                bidAdResponse.setState(ComponentState.Idle);
            }
            releaseCallback();
        } else {
            ApiRequestCallback apiRequestCallback = takeCallback();
            if (apiRequestCallback != null) {
                AdRequestHolder adRequestHolder = (AdRequestHolder) apiRequestCallback;
                adRequestHolder.adRequest.processApiRequestLoadedFail(adRequestHolder.requestBuilder, bmError);
            }
            releaseCallback();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Response response = (Response) result;
        RestrictedTargetingInfo.getInstance().removeRequest(requestId);
        // Records this url as the one from a successful request before processing. The callback is
        // not released here; the wrapper receives this object and carries it on.
        UrlProvider.setAuctionUrlFromSuccessRequest(auctionUrl);
        AuctionResponseProcessor.process(
                adRequestParameters,
                adUnitManager,
                response,
                new ResponseHandlerHolder.AdRequestCallbackWrapper(this)
        );
    }
}
