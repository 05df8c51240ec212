/*
 * Holds one winning bid from an OpenRTB response together with its ad, auction result, tracking
 * URLs and lifetime timers, and links it to the ad requests that use it. The constructor splits
 * out the bid, the seat extension and the optional ad extension, then starts an expiration timer
 * whose expiry goes through requestTracker.processExpired. Requests are held weakly; removing the
 * last one calls tryRelease, which either destroys the response or leaves it idle in the
 * NovelMsgCompanion registry. cancel marks the response and expires every live request, and
 * destroy tears down timers, listeners, pending events and tracking.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrero.protobuf.Struct;
import com.ralrero.protobuf.Value;
import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.openrtb.Response;

import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;
import io.bidmachine.models.AdObject;
import io.bidmachine.protobuf.AdCacheControl;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ProtoUtils;
import io.bidmachine.utils.Tag;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.ResponseTask;

public final class BidAdResponse implements ExpirationHandler.Listener {

    /**
     * 29 minutes, which is 1740 seconds; passed to Utils.getOrDefault as the fallback for the
     * bid's exp.
     */
    public static final long DEFAULT_EXPIRATION_SECONDS = TimeUnit.MINUTES.toSeconds(29);

    @NonNull
    public final ProcessCallbackBridge requestTracker = new ProcessCallbackBridge(this);
    @NonNull
    public final Tag logTag = new Tag("AdResponse");
    /**
     * Creation time in epoch millis; toProtoValue subtracts the time elapsed since then from
     * expirationMillis.
     */
    public final long createdAtMillis = System.currentTimeMillis();

    @NonNull
    public final AdRequestParameters requestParameters;
    @NonNull
    public final NetworkAdUnit networkAdUnit;
    @NonNull
    public final String requestId;
    @NonNull
    public final String bidId;
    @NonNull
    public final Ad ad;
    @NonNull
    public final BidAuctionResult bidInfo;

    @Nullable
    public final AdExtension.EventConfiguration eventConfiguration;
    @Nullable
    public final AdCacheControl cacheControl;
    /**
     * Tracking URLs per event type, filled in the constructor with the bid's win (purl) and loss
     * (lurl) URLs and emptied by destroy.
     */
    @NonNull
    public final EnumMap trackEvents = new EnumMap<>(TrackEventType.class);
    @NonNull
    public final AdResponseTrackingObject eventTracker;
    /**
     * Requests sharing this response, held weakly so a dropped request isn't kept alive here;
     * copy-on-write lets the loops below iterate while the list changes.
     */
    @NonNull
    public final CopyOnWriteArrayList<WeakReference<AdRequest<?, ?>>> requests = new CopyOnWriteArrayList<>();
    /**
     * Set by cancel; once set, tryRelease destroys the response instead of keeping it idle.
     */
    @NonNull
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    @NonNull
    public final ExpirationHandler expirationHandler;
    @NonNull
    public final Struct seatExt;

    /**
     * Created only when the ad extension gives a positive creative loading timeout; destroy stops
     * it and sets it to null.
     */
    @Nullable
    public ExpirationHandler creativeLoadingHandler;

    public volatile AdObject adObject;
    @NonNull
    public volatile ComponentState state = ComponentState.Idle;

    public final boolean cridMonitoringEnabled;
    public final long expirationMillis;
    public final NetworkAdUnitManager adUnitManager;

    public BidAdResponse(@NonNull AdRequestParameters requestParameters,
                         @NonNull NetworkAdUnitManager adUnitManager,
                         @NonNull Response response,
                         @NonNull Response.Seatbid seatbid,
                         @NonNull Response.Seatbid.Bid bid,
                         @NonNull Ad ad,
                         @NonNull NetworkAdapter networkAdapter) {
        this.requestParameters = requestParameters;
        this.adUnitManager = adUnitManager;
        this.requestId = response.getId();
        this.seatExt = seatbid.getExt();
        this.bidId = bid.getId();
        this.ad = ad;

        // Extract bid information
        AdExtension adExtension = ProtoUtils.findFirstAdExtension(ad);
        this.bidInfo = new BidAuctionResult(requestParameters.getAdsType(), seatbid, bid, ad, networkAdapter, adExtension);

        // The default instance counts as absent, so eventConfiguration is null both when there is
        // no extension and when the extension has no event configuration.
        AdExtension.EventConfiguration eventConfiguration = adExtension == null
                ? null
                : adExtension.getEventConfiguration();
        this.eventConfiguration = eventConfiguration == AdExtension.EventConfiguration.getDefaultInstance()
                ? null
                : eventConfiguration;
        AdCacheControl cacheControl = adExtension == null
                ? null
                : adExtension.getAdCacheControl();
        // An unrecognized cache control value is stored as null, the same as a missing extension.
        this.cacheControl = cacheControl == AdCacheControl.UNRECOGNIZED ? null : cacheControl;

        // Exp is in seconds; for example the 1740-second default becomes 1740000 ms in
        // expirationMillis.
        long exp = Utils.getOrDefault(bid.getExp(),
                Response.Seatbid.Bid.getDefaultInstance().getExp(),
                DEFAULT_EXPIRATION_SECONDS);
        this.expirationMillis = exp * 1000L;
        this.eventTracker = new AdResponseTrackingObject(this, bidInfo.bidId);

        this.networkAdUnit = adUnitManager.findOrAddWinnerNetworkAdUnit(networkAdapter,
                requestParameters.getAdsFormat(),
                bidInfo.networkParams);

        this.expirationHandler = new ExpirationHandler(expirationMillis, this);
        int creativeLoadingTimeoutMs = adExtension != null ? adExtension.getCreativeLoadingTimeout() : 0;
        this.creativeLoadingHandler = creativeLoadingTimeoutMs > 0 ? new ExpirationHandler(creativeLoadingTimeoutMs, new TimeoutListener(requestTracker)) : null;
        cridMonitoringEnabled = adExtension != null && adExtension.getCridMonitoringEnabled();

        ProtoUtils.addEvent(trackEvents, TrackEventType.MediationWin, bid.getPurl());
        ProtoUtils.addEvent(trackEvents, TrackEventType.MediationLoss, bid.getLurl());
        // Started last, after every field is assigned, because its expiry calls into
        // requestTracker.processExpired.
        expirationHandler.start();
    }

    /**
     * Expires every live request except exceptRequest; references whose request was collected are
     * skipped here, not removed.
     */
    public final void processExpiredRequests(@Nullable AdRequest<?, ?> exceptRequest) {
        for (WeakReference<AdRequest<?, ?>> requestReference : requests) {
            AdRequest<?, ?> request = requestReference.get();
            if (request != null && request != exceptRequest) {
                request.processExpired();
            }
        }
    }

    public final synchronized void setState(@NonNull ComponentState state) {
        this.state = state;
    }

    public final void trackEvent(@NonNull TrackEventType eventType,
                                 @Nullable BMError bmError,
                                 @Nullable Map<String, String> customParams) {
        eventTracker.eventFinish(
                eventType,
                requestParameters.getAdsType(),
                this,
                bmError,
                customParams);
    }

    public final double getPrice() {
        return bidInfo.price;
    }

    public final void clearRequests() {
        for (WeakReference<AdRequest<?, ?>> request : requests) {
            request.clear();
        }
        requests.clear();
    }

    @Override
    public final void onExpired() {
        requestTracker.processExpired();
    }

    /**
     * Destroys at once when a show went unhandled, the response was cancelled, or
     * NovelMsgCompanion doesn't hold it; otherwise the response stays registered but idle, with no
     * requests, and a CloseEventTask runs on the UI thread.
     */
    public final void tryRelease() {
        Logger.d(logTag, new LogMessage(this, 2));
        NovelMsgCompanion companion = NovelMsgCompanion.getInstance();
        boolean registeredInNovelMessageManager;
        // Membership in the companion's list is read under the companion's own lock.
        synchronized (companion.lock) {
            registeredInNovelMessageManager = companion.adResponses.contains(this);
        }
        boolean needReleaseNow = requestTracker.showNotHandled.get() || cancelled.get() || !registeredInNovelMessageManager;
        if (needReleaseNow) {
            destroy();
        } else {
            clearRequests();
            setState(ComponentState.Idle);
            Utils.onUiThread(new CloseEventTask(this, 2));
        }
    }

    /**
     * Tears down in order: the registry entry, both timers, the requests, the callback listeners
     * and pending events, and the tracking URLs, then notifies the ad unit manager; a ResponseTask
     * is posted to the UI thread last.
     */
    public final void destroy() {
        Logger.d(logTag, new LogMessage(this, 6));
        NovelMsgCompanion.getInstance().unregister(this);
        if (creativeLoadingHandler != null) {
            creativeLoadingHandler.stop();
        }
        creativeLoadingHandler = null;
        clearRequests();
        expirationHandler.stop();
        requestTracker.listeners.clear();
        synchronized (requestTracker.lock) {
            requestTracker.pendingEvents.clear();
        }
        trackEvents.clear();
        adUnitManager.notifyNetworkClearAuction();
        // Both events are reported before eventTracker.clear below: an unfinished load is closed
        // with BMError.Destroyed, and Destroy is tracked only if an ad object was created.
        if (requestTracker.loadNotHandled.get()) {
            trackEvent(TrackEventType.Load, BMError.Destroyed, null);
        }
        if (adObject != null) {
            trackEvent(TrackEventType.Destroy, null, null);
        }
        eventTracker.clear();
        Utils.onUiThread(new ResponseTask(this, 15));
    }

    /**
     * Sets cancelled first so that a later tryRelease destroys the response; with adResponseOnly
     * false, the response itself outlives the requests it has just expired.
     */
    public final void cancel(boolean adResponseOnly) {
        Logger.d(logTag, new LogMessage(this, 4));
        cancelled.set(true);
        expirationHandler.stop();
        processExpiredRequests(null);
        if (adResponseOnly) {
            destroy();
        }
    }

    /**
     * Removes adRequest and also prunes references whose request was collected; once none remain,
     * tryRelease decides whether to destroy.
     */
    public final void removeRequest(@Nullable AdRequest<?, ?> adRequest) {
        if (adRequest == null) {
            return;
        }
        Logger.d(logTag, new LogMessage(this, 3));
        List<Reference<?>> requestsToUnregister = new ArrayList<>();
        for (Reference<AdRequest<?, ?>> requestRef : requests) {
            AdRequest<?, ?> request = requestRef.get();
            if (request == null || request == adRequest) {
                requestsToUnregister.add(requestRef);
            }
        }
        requests.removeAll(requestsToUnregister);
        if (requests.isEmpty()) {
            tryRelease();
        }
    }

    @Override
    public final String toString() {
        return bidInfo.toString();
    }

    public final Value toProtoValue() {
        // Remaining lifetime: an expiration of 1740000 ms on a response created 60000 ms ago gives
        // 1680000, and the value goes negative after expiry.
        long expMs = expirationMillis - (System.currentTimeMillis() - createdAtMillis);
        Struct.Builder builder = Struct.newBuilder()
                .putFields("price", Value.newBuilder().setNumberValue(bidInfo.price).build())
                .putFields("exp", Value.newBuilder().setNumberValue(expMs).build())
                .putFields("request_id", Value.newBuilder().setStringValue(requestId).build())
                .putFields("bid_id", Value.newBuilder().setStringValue(bidId).build());
        // The seat extension is added only when it has at least one field.
        if (seatExt.getFieldsCount() > 0) {
            builder.putFields("seat", Value.newBuilder().setStructValue(seatExt).build());
        }
        return Value.newBuilder().setStructValue(builder).build();
    }

    @NonNull
    public final synchronized ComponentState getState() {
        return state;
    }

}
