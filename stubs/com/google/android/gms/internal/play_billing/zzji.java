// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** A log entry: its context and one event. */
public final class zzji extends zzds {
    final zzis context;
    final zzds event;

    zzji(zzis context, zzds event) {
        this.context = context;
        this.event = event;
    }

    public static Builder zzc() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "zzji{" + context + "," + event + "}";
    }

    /** Builds a log entry. */
    public static final class Builder {
        private zzis context;
        private zzds event;

        public void zzn(zzis context) {
            this.context = context;
        }

        public void zzl(zzib event) {
            this.event = event;
        }

        public void zza(zzhx event) {
            this.event = event;
        }

        public void zzo(zzjo event) {
            this.event = event;
        }

        public Object zze() {
            return new zzji(context, event);
        }
    }
}
