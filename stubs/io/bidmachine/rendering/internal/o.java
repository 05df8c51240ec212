// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal;

import android.util.Log;

/** The renderer's log: [tag] and a formatted message. */
public final class o {
    private o() {}

    /** Logs at debug level. */
    public static void b(Object tag, String format, Object... args) {
        Log.d(String.valueOf(tag), String.format(format, args));
    }

    /** Logs at error level. */
    public static void a(Object tag, String format, Object... args) {
        Log.e(String.valueOf(tag), String.format(format, args));
    }
}
