// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background thread. */
public final class Utils {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private Utils() {
    }

    public static void onBackgroundThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Runs the runnable on the main thread, at once when already there. */
    public static void onUiThread(Runnable runnable) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
