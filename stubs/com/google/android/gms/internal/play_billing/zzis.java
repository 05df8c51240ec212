// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** The context of a log entry: a response code and a time. */
public final class zzis extends zzds {
    final int code;
    final long timeMillis;

    zzis(int code, long timeMillis) {
        this.code = code;
        this.timeMillis = timeMillis;
    }

    @Override
    public Object zzm() {
        return new zziq(this);
    }

    @Override
    public String toString() {
        return "zzis{" + code + "," + timeMillis + "}";
    }
}
