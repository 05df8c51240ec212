// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes import; only their unreached branches use it. Called members only.
package com.moloco.sdk.internal;

public final class MolocoLogger {
    private MolocoLogger() {}

    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
