// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** A successful billing call, with its detail. */
public final class zzib extends zzds {
    final zzja.Message detail;

    zzib(zzja.Message detail) {
        this.detail = detail;
    }

    @Override
    public Object zzm() {
        return new zzhz(this);
    }

    public zzja.Message zzA() {
        return detail;
    }
}
