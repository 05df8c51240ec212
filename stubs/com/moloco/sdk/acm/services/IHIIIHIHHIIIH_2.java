// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.acm) under the made-up names that the
// app's merged classes call: the metrics logger. Called members only.
package com.moloco.sdk.acm.services;

import android.util.Log;

public final class IHIIIHIHHIIIH_2 {
    /** The logger. */
    public static final IHIIIHIHHIIIH_2 a = new IHIIIHIHHIIIH_2();

    private IHIIIHIHHIIIH_2() {}

    /** Logs at debug level. */
    public static void IHHI(IHIIIHIHHIIIH_2 logger, String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs an error; [defaults] marks the arguments left at their defaults. */
    public static void IIHIHIIH(IHIIIHIHHIIIH_2 logger, String tag, String message, int defaults) {
        Log.e(tag, message);
    }
}
