// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** Builds a failure event (zzhx). */
public final class zzhv {
    private zzja.Message detail;

    zzhv(zzhx from) {
        detail = from.detail;
    }

    public void zzn(zzja detailBuilder) {
        detail = new zzja.Message(detailBuilder.flag);
    }

    public Object zze() {
        return new zzhx(detail);
    }
}
