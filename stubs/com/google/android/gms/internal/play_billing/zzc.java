// Stand-in for an internal log message type of Google Play Billing (com.google.android.gms.internal.play_billing)
// under the made-up name that the app's merged classes import; only their unreached branches use it.
// Called members only.
package com.google.android.gms.internal.play_billing;

/** The billing library's logging. */
public final class zzc {
    private zzc() {}

    public static void zzo(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }

    public static void zzn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
