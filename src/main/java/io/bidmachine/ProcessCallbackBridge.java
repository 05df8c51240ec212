/*
 * Receives ad lifecycle events for one BidAdResponse, which it holds only weakly, logs and tracks
 * each event on that response and its ad object, then passes the event to every registered
 * AdProcessCallback under a shared lock. Atomic flags let each load result and impression be
 * reported once and gate the show report. processShown and processVisibilityTrackerShown each set
 * their flag and call notifyShown when isVisibleEnough allows, and notifyShown reports only once.
 * Load failure and expiry both end in processDestroy, which notifies callbacks before destroying
 * the response.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.models.AdObject;
import io.bidmachine.utils.BMError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessCallbackBridge implements AdProcessCallback {

    /**
     * Weak, so this bridge does not keep the response alive; handlers skip response-side work once
     * it has been collected.
     */
    public final WeakReference<BidAdResponse> processRef;
    /**
     * A weak map drops a listener once nothing else references it; the Boolean values are never
     * read here, and iteration is guarded by lock.
     */
    public final WeakHashMap<AdProcessCallback, Boolean> callbacks;
    public final Object lock;

    public final AtomicBoolean loaded;
    public final AtomicBoolean loading;
    /**
     * Set by whichever of processLoadSuccess or processLoadFail runs first; any later load result
     * is dropped.
     */
    public final AtomicBoolean loadResultReported;
    public final AtomicBoolean shown;
    public final AtomicBoolean visibilityStarted;
    public final AtomicBoolean visibilityShown;
    /**
     * Makes notifyShown run its body once, however many show signals arrive.
     */
    public final AtomicBoolean showHandled;
    /**
     * Lets processVisibilityTrackerImpression report only the first impression.
     */
    public final AtomicBoolean impressionTracked;

    /**
     * Set by processFinished and handed to the ad object's onClosed.
     */
    public volatile boolean finished = false;
    /**
     * Decides in isVisibleEnough which signals must arrive before a show is reported; starts as
     * Network.
     */
    public volatile VisibilitySource visibilitySource = VisibilitySource.Network;

    public ProcessCallbackBridge(@NonNull BidAdResponse adResponse) {
        processRef = new WeakReference<>(adResponse);
        callbacks = new WeakHashMap<>();
        lock = new Object();

        loaded = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
        loadResultReported = new AtomicBoolean(false);
        shown = new AtomicBoolean(false);
        visibilityStarted = new AtomicBoolean(false);
        visibilityShown = new AtomicBoolean(false);
        showHandled = new AtomicBoolean(false);
        impressionTracked = new AtomicBoolean(false);
    }

    // Whether the show may be reported, depending on which side tracks visibility
    public boolean isVisibleEnough() {
        switch (visibilitySource) {
            case Network:
                return shown.get();
            case BidMachine:
                // Example: with BidMachine, a show before processStartVisibilityTracker passes
                // because visibilityStarted is false; once tracking has started it waits for
                // processVisibilityTrackerShown.
                return !visibilityStarted.get() || visibilityShown.get();
            case All:
                // All needs both the network's shown flag and, if tracking started, the tracker's
                // shown flag.
                return (!visibilityStarted.get() || visibilityShown.get()) && shown.get();
            default:
                return false;
        }
    }

    @Nullable
    public BidAdResponse getController() {
        return processRef.get();
    }

    public void notifyShown() {
        // Only the first caller gets past compareAndSet, so signals from both processShown and
        // processVisibilityTrackerShown give a single report.
        if (!showHandled.compareAndSet(false, true)) {
            return;
        }
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 12));

            // A shown ad stops its expiration handler here, as a fullscreen ad already does on
            // fill.
            controller.expirationHandler.stop();

            NovelMsgCompanion.getInstance().register(controller);

            if (controller.adObject != null) {
                controller.adObject.onShown();
            }
            controller.trackEvent(TrackEventType.Show, null, null);
        }

        // Callbacks are notified even when the response has been collected.
        forEachCallback(new DispatchingCallback(0));
    }

    public void forEachCallback(Executable executable) {
        synchronized (lock) {
            // Iterating a copy of the keys keeps a callback that changes the map during dispatch
            // from breaking the loop.
            for (AdProcessCallback callback : new ArrayList<>(callbacks.keySet())) {
                if (callback != null) {
                    executable.execute(callback);
                }
            }
        }
    }

    /**
     * Only logs and tracks; callbacks are not told of broken creatives, and nothing happens once
     * the response is gone.
     */
    @Override
    public void onBrokenCreativeEvent(Map extraParams) {
        BidAdResponse controller = getController();
        if (controller == null) {
            return;
        }
        Logger.d(controller.logTag, new RegionConfig(controller, 15));
        controller.trackEvent(TrackEventType.BrokenCreativeDetector, null, extraParams);
    }

    @Override
    public void processClicked() {
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 11));
            if (controller.adObject != null) {
                controller.adObject.onClicked();
            }
            controller.trackEvent(TrackEventType.Click, null, null);
        }

        forEachCallback(new com.google.gson.internal.IIHIHIIH_2(28));
    }

    @Override
    public void processClosed() {
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag,
                    new com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.IHIIHIHHIH_2(5, this,
                            controller));
            if (controller.adObject != null) {
                // Tells the ad object whether processFinished came before this close.
                controller.adObject.onClosed(finished);
            }
            controller.trackEvent(TrackEventType.Close, null, null);
        }

        forEachCallback(new DispatchingCallback(1));
    }

    @Override
    public void processDestroy() {
        // Callbacks are notified before the response is destroyed.
        forEachCallback(new com.google.gson.internal.IIHIHIIH_2(25));

        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 8));

            controller.destroy();
        }
    }

    @Override
    public void processExpired() {
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 10));
            if (controller.adObject != null) {
                controller.adObject.onExpired();
                // Expiry is tracked only when an ad object exists, unlike the log line above.
                controller.trackEvent(TrackEventType.Expired, null, null);
            }
        }

        forEachCallback(new com.google.gson.internal.IIHIHIIH_2(27));

        if (controller != null) {
            // Cancelled after callbacks hear of the expiry; processDestroy then notifies them
            // again and destroys the response.
            controller.cancel(false);
        }

        processDestroy();
    }

    @Override
    public void processFillAd() {
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 13));

            // Only fullscreen ads stop expiry and register at fill; other types do so in
            // notifyShown.
            if (controller.requestParameters.getAdsType().isFullscreen()) {
                controller.expirationHandler.stop();

                NovelMsgCompanion.getInstance().register(controller);
            }
            controller.trackEvent(TrackEventType.FillAd, null, null);
        }

        forEachCallback(new DispatchingCallback(2));
    }

    @Override
    public void processFinished() {
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 14));
            if (controller.adObject != null) {
                controller.adObject.onFinished();
            }

            // Set only while the response is still present.
            finished = true;
        }

        forEachCallback(new DispatchingCallback(3));
    }

    @Override
    public void processLoadFail(@NonNull BMError error) {
        // A success after a failure, or a second failure, is ignored.
        if (loadResultReported.getAndSet(true)) {
            return;
        }
        // Both flags are settled before any callback runs.
        loaded.set(false);
        loading.set(false);

        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new AdLayoutHolder(4, error));

            // The creative-loading handler is stopped and detached on either load result.
            ExpirationHandler handler = controller.creativeLoadingHandler;
            if (handler != null) {
                handler.stop();
            }
            controller.creativeLoadingHandler = null;

            controller.trackEvent(TrackEventType.Load, error, null);
        }

        forEachCallback(new AdLayoutHolder(1, error));

        // A failed load goes straight to teardown, so callbacks get the failure and then the
        // destroy.
        processDestroy();
    }

    @Override
    public void processLoadSuccess() {
        if (loadResultReported.getAndSet(true)) {
            return;
        }
        loaded.set(true);
        loading.set(false);

        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 9));

            ExpirationHandler handler = controller.creativeLoadingHandler;
            if (handler != null) {
                handler.stop();
            }
            controller.creativeLoadingHandler = null;

            controller.trackEvent(TrackEventType.Load, null, null);
        }

        // Refreshed only after a successful load, before callbacks run.
        UserAgentManager.updateWebViewUserAgent();
        forEachCallback(new com.google.gson.internal.IIHIHIIH_2(26));
    }

    /**
     * Show failures are not deduplicated and leave showHandled untouched, so a later show can
     * still be reported.
     */
    @Override
    public void processShowFail(@NonNull BMError error) {
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new AdLayoutHolder(2, error));
            if (controller.adObject != null) {
                controller.adObject.onShowFailed();
            }
            controller.trackEvent(TrackEventType.Show, error, null);
        }

        forEachCallback(new AdLayoutHolder(3, error));
    }

    @Override
    public void processShown() {
        // Recorded even when reporting must wait for the visibility tracker.
        shown.set(true);
        if (isVisibleEnough()) {
            notifyShown();
        }
    }

    @Override
    public void processStartVisibilityTracker() {
        // From here on, the BidMachine and All sources also need processVisibilityTrackerShown
        // before a show is reported.
        visibilityStarted.set(true);
    }

    @Override
    public void processVisibilityTrackerImpression() {
        if (impressionTracked.getAndSet(true)) {
            return;
        }
        BidAdResponse controller = getController();
        if (controller != null) {
            Logger.d(controller.logTag, new RegionConfig(controller, 7));
            if (controller.adObject != null) {
                controller.adObject.onImpression();
            }
            controller.trackEvent(TrackEventType.Impression, null, null);
        }

        forEachCallback(new com.google.gson.internal.IIHIHIIH_2(29));
    }

    @Override
    public boolean processVisibilityTrackerShown() {
        // Returns true whenever visibility is sufficient, even if notifyShown already reported and
        // ignores this call.
        visibilityShown.set(true);

        if (isVisibleEnough()) {
            notifyShown();
            return true;
        }

        return false;
    }


    /**
     * Pending signals are not rechecked; the new source only affects later show signals.
     */
    @Override
    public void setVisibilitySource(VisibilitySource source) {
        this.visibilitySource = source;
    }

}
