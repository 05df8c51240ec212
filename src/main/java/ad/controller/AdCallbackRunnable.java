/*
 * Delivers one signal-collection result to an AdCollectListener when run, and kind picks the path.
 * Kind 0 reads a CrashReporter from keys.error and passes the loadError of its primary
 * AdCheckError to onError. Any other kind passes keys.value as a String to onCollect.
 */
package ad.controller;

import app.runner.AdCheckError;
import com.google.ads.mediation.line.LineMediationAdapter$collectSignals$1;
import crash.report.CrashReporter;
import results.CryptoKeys;

public final class AdCallbackRunnable implements Runnable {

    public final int kind;

    public final AdCollectListener listener;
    public final CryptoKeys keys;


    public AdCallbackRunnable(LineMediationAdapter$collectSignals$1 lineMediationAdapter$collectSignals$1, CryptoKeys holder, int i) {
        this.kind = i;
        this.listener = lineMediationAdapter$collectSignals$1;
        this.keys = holder;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdCollectListener adCollectListener = this.listener;
                // The casts assume keys.error holds a CrashReporter whose primary is an
                // AdCheckError; otherwise run throws ClassCastException.
                CrashReporter crashReporter = (CrashReporter) this.keys.error;
                adCollectListener.onError(((AdCheckError) crashReporter.primary).loadError);
                return;
            }
            default: {
                AdCollectListener adCollectListener2 = this.listener;
                String str = (String) this.keys.value;
                adCollectListener2.onCollect(str);
                return;
            }
        }
    }

}
