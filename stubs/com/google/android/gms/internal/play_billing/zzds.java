// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

/** A log message: zzm() gives its builder, zzM() its bytes. */
public class zzds {
    public Object zzm() {
        return this;
    }

    public byte[] zzM() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }
}
