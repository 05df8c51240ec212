/*
 * Adapts fullscreen ad callbacks to the AdProcessCallback passed to the base class. Loaded, closed
 * and finished map one-to-one onto processLoadSuccess, processClosed and processFinished, whose
 * own guards decide whether anything is reported.
 */
package io.bidmachine;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public final class UnifiedFullscreenCallback
        extends AdObjectImpl.BaseUnifiedAdCallback
        implements UnifiedFullscreenAdCallback {

    public UnifiedFullscreenCallback(AdProcessCallback processCallback) {
        super(processCallback);
    }

    @Override
    public final void onAdLoaded() {
        processCallback.processLoadSuccess();
    }

    @Override
    public final void onAdClosed() {
        processCallback.processClosed();
    }

    @Override
    public final void onAdFinished() {
        processCallback.processFinished();
    }

}
