/*
 * Turns ad lifecycle events into state changes on a BidMachineAd and into notifications posted to
 * the UI thread. Guards compare ad.currentState by enum ordinal. Load success is ignored once the
 * state is past Loading. Expiry, shown, clicked, closed, finished, fill and impression are ignored
 * once it is past Success. Close and finish each notify at most once, through compareAndSet on the
 * ad's flags. Destroy marks the ad Destroyed, detaches this callback from the response's request
 * tracker, destroys the ad request and dispatches to any crid handler.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

import java.util.Map;

public final class BidMachineAdProcessCallback implements AdProcessCallback {

    public final BidMachineAd ad;

    /**
     * Expiry and destroy dispatch to this handler with code 4 and then null it, so it receives
     * that dispatch once.
     */
    public AdCridThreadHandler cridHandler;

    public BidMachineAdProcessCallback(BidMachineAd ad) {
        this.ad = ad;
    }

    @Override
    public final void processLoadSuccess() {
        // Relies on the declaration order of AdLoadState: any state declared after Loading makes
        // this a no-op.
        if (ad.currentState.ordinal() > AdLoadState.Loading.ordinal()) {
            return;
        }

        ad.log("processLoadSuccess");
        ad.currentState = AdLoadState.Success;
        // The integer picks the event to send. This file uses 0 for load success, 1 shown, 2
        // clicked, 3 finished and 4 expired.
        Utils.onUiThread(new AdEventNotifier(this, 0));
        Utils.ifNotNull(ad.getAdResponse(), new LoadSuccessTask(this, 0));
    }

    @Override
    public final void processLoadFail(BMError error) {
        ad.log("processLoadFail - " + error);
        // Failure has no state guard, so it overwrites whatever state the ad had.
        ad.currentState = AdLoadState.Failed;
        Utils.onUiThread(new AdErrorEventTask(this, error, 1));
    }

    @Override
    public final void processShowFail(BMError error) {
        ad.log("processShowFail - " + error);
        Utils.onUiThread(new AdErrorEventTask(this, error, 0));
    }

    @Override
    public final void processExpired() {
        if (ad.currentState.ordinal() > AdLoadState.Success.ordinal()) {
            return;
        }
        ad.log("processExpired");
        ad.currentState = AdLoadState.Expired;
        Utils.onUiThread(new AdEventNotifier(this, 4));
        Utils.ifNotNull(cridHandler, new DispatchingCallback(4));
        cridHandler = null;
    }

    @Override
    public final void processShown() {
        if (ad.currentState.ordinal() > AdLoadState.Success.ordinal()) {
            return;
        }
        ad.log("processShown");
        Utils.onUiThread(new AdEventNotifier(this, 1));
    }

    @Override
    public final void processClicked() {
        if (ad.currentState.ordinal() > AdLoadState.Success.ordinal()) {
            return;
        }
        ad.log("processClicked");
        Utils.onUiThread(new AdEventNotifier(this, 2));
    }

    @Override
    public final void processClosed() {
        if (ad.currentState.ordinal() > AdLoadState.Success.ordinal()) {
            return;
        }
        // Only the first close call passes compareAndSet and notifies. The log line shows whether
        // finish was already tracked at that moment.
        if (ad.isCloseTracked.compareAndSet(false, true)) {
            ad.log("processClosed (" + ad.isFinishTracked.get() + ")");
            Utils.onUiThread(new CloseEventTask(this, 0));
        }
    }

    @Override
    public final void processFinished() {
        if (ad.currentState.ordinal() > AdLoadState.Success.ordinal()) {
            return;
        }

        if (ad.isFinishTracked.compareAndSet(false, true)) {
            ad.log("processFinished");
            Utils.onUiThread(new AdEventNotifier(this, 3));
        }
    }

    @Override
    public final void processFillAd() {
        if (ad.currentState.ordinal() > AdLoadState.Success.ordinal()) {
            return;
        }
        ad.log("processFillAd");
    }

    @Override
    public final void processVisibilityTrackerImpression() {
        if (ad.currentState.ordinal() > AdLoadState.Success.ordinal()) {
            return;
        }
        ad.log("processImpression");
    }

    @Override
    public final void processStartVisibilityTracker() {
        // do nothing
    }

    @Override
    public final boolean processVisibilityTrackerShown() {
        // Always reports false; the visibility-tracker hooks in this class do nothing.
        return false;
    }

    @Override
    public final void setVisibilitySource(VisibilitySource visibilitySource) {
        // do nothing
    }

    @Override
    public final void processDestroy() {
        ad.log("destroy requested");
        ad.currentState = AdLoadState.Destroyed;
        BidAdResponse adResponse = ad.getAdResponse();
        if (adResponse != null) {
            ProcessCallbackBridge requestTracker = adResponse.requestTracker;
            // The removal runs under the tracker's own lock, which guards its callbacks
            // collection.
            synchronized (requestTracker.lock) {
                requestTracker.callbacks.remove(this);
            }
        }
        ad.destroyAdRequest();
        // The same handler dispatch and reset as on expiry. Running it after processExpired finds
        // null and does nothing.
        Utils.ifNotNull(cridHandler, new DispatchingCallback(4));
        cridHandler = null;
    }

    @Override
    public final void onBrokenCreativeEvent(Map data) {

    }

}
