// Stand-in for BidMachine's SDK log (not served): the members that the app's merged classes call.
package io.bidmachine.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("BidMachine", message);
    }

    public static void w(Throwable error) {
        Log.w("BidMachine", error);
    }

    public static void d(Object message) {
        Log.d("BidMachine", String.valueOf(message));
    }
}
