// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** Builds a log context (zzis). */
public final class zziq {
    private int code;
    private long timeMillis;

    zziq(zzis from) {
        code = from.code;
        timeMillis = from.timeMillis;
    }

    public void zzm(int code) {
        this.code = code;
    }

    public void zzo(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public Object zze() {
        return new zzis(code, timeMillis);
    }
}
