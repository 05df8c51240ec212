// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** Builds an event's detail, a flag. */
public final class zzja {
    boolean flag;

    zzja(Message from) {
        flag = from.flag;
    }

    public void zza(boolean flag) {
        this.flag = flag;
    }

    /** An event's detail. */
    public static final class Message extends zzds {
        final boolean flag;

        Message(boolean flag) {
            this.flag = flag;
        }

        @Override
        public Object zzm() {
            return new zzja(this);
        }
    }
}
