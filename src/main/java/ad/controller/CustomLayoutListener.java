/*
 * Receives load and lifecycle callbacks for one FiveAdCustomLayout and records the outcome on it,
 * taking the layout's j monitor for every state write. A selection event builds and attaches an
 * AdController that is then published together with LOADED, while close and the reporter callback
 * mark ERROR and completion marks CLOSED and drops the controller.
 */
package ad.controller;

import app.ads.dispatch.AdFormat;
import app.ads.dispatch.AdSelectedEvent;
import app.callbacks2.ResultCallback;
import app.events.OnCloseListener;
import app.events.OnCompleteListener2;
import app.events.OnSkipListener;
import app.mp4.extractor.AdCreative;
import app.runner.AdResultCallback;

import com.elvovia.ad.FiveAdCustomLayout;

import crash.report.CrashReporter;

import java.util.ArrayList;

public final class CustomLayoutListener implements ResultCallback, OnCompleteListener2, OnCloseListener {
    public final FiveAdCustomLayout layout;

    public CustomLayoutListener(FiveAdCustomLayout adCustomLayout) {
        this.layout = adCustomLayout;
    }

    /**
     * Marks the load as ERROR under the monitor, then forwards the reporter with the custom-layout
     * format to the callback in m; without that callback it reports a fixed error through i.
     */
    @Override
    public final void onSuccess(CrashReporter reporter) {
        FiveAdCustomLayout adc;
        synchronized (this.layout.j) {
            adc = this.layout;
            adc.k = LoadState.ERROR;
        }
        // The callback is read after the lock is released, so only the state write is guarded.
        AdResultCallback callback = adc.m;
        if (callback != null) {
            callback.onError(adc.e, AdFormat.CUSTOM_LAYOUT, reporter);
            return;
        }
        adc.i.reportError(new AdCreative(4, "notifyLoadError failed @ FiveAdInterstitial.onFailureToSelectAd"));
    }

    @Override
    public final void onFailure(AdSelectedEvent event) {
        FiveAdCustomLayout adc = this.layout;
        // The controller is built and attached before the lock is taken, so the monitor is held
        // only while the controller and LOADED are stored together.
        AdController controller = new AdController(adc.b, adc.c, adc.h, adc.f, adc.g, event, adc.i, adc.d);
        controller.attachListeners();
        FiveAdCustomLayout adc2;
        synchronized (this.layout.j) {
            adc2 = this.layout;
            adc2.l = controller;
            adc2.k = LoadState.LOADED;
        }
        // Skip listeners are notified outside the lock, each getting onSkip once.
        for (OnSkipListener listener : (ArrayList<OnSkipListener>) adc2.d.skipSessions.getAll()) {
            listener.onSkip();
        }
    }

    @Override
    public final void onClose() {
        synchronized (this.layout.j) {
            this.layout.k = LoadState.ERROR;
        }
    }

    @Override
    public final void onComplete() {
        // Clearing l alongside CLOSED means a completed layout keeps no reference to its
        // controller.
        synchronized (this.layout.j) {
            FiveAdCustomLayout adc = this.layout;
            adc.l = null;
            adc.k = LoadState.CLOSED;
        }
    }
}
