// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.iab.mraid;

import android.util.Log;

public final class MraidLog {
    private MraidLog() {}

    /** Logs the formatted message at debug level under [tag]. */
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
