// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.acm) that the
// app's merged classes call: the metrics logger. Called members only.
package com.moloco.sdk.acm.services;

import android.util.Log;

public final class AcmLogger {
    /** The logger. */
    public static final AcmLogger a = new AcmLogger();

    private AcmLogger() {}

    /** Logs at debug level. */
    public static void debug(AcmLogger logger, String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs an error; [defaults] marks the arguments left at their defaults. */
    public static void error(AcmLogger logger, String tag, String message, int defaults) {
        Log.e(tag, message);
    }
}
