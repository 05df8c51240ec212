/*
 * Logs through android.util.Log under the caller's tag. Only d is gated by DEBUG, while e,
 * logFailure and reportException log on every call.
 */
package util;

import android.util.Log;

/**
 * The log of the app's SDK layer.
 */
public final class AppLog {
    public static boolean DEBUG = false;

    private AppLog() {
    }

    public static void d(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logFailure(String tag) {
        Log.e(tag, "failed");
    }

    public static void reportException(Throwable error, String tag) {
        Log.w(tag, error);
    }
}
