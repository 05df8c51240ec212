/*
 * Writes formatted network log lines under one tag: debug lines always, verbose ones only when
 * DEBUG is true.
 */
package network;

import android.util.Log;

public final class NetworkLog {
    private static final String TAG = "NetworkLog";

    /**
     * Read once from the tag's log level, but can be changed later.
     */
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void v(String format, Object... args) {
        if (DEBUG) {
            Log.v(TAG, String.format(format, args));
        }
    }
}
