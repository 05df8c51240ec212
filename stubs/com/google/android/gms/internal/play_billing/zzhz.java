// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** Builds a success event (zzib). */
public final class zzhz {
    private zzja.Message detail;

    zzhz(zzib from) {
        detail = from.detail;
    }

    public void zzm(zzja detailBuilder) {
        detail = new zzja.Message(detailBuilder.flag);
    }

    public Object zze() {
        return new zzib(detail);
    }
}
