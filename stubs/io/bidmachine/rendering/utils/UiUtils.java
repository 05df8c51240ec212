// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;
import io.bidmachine.util.Executable;

public final class UiUtils {
    private UiUtils() {}

    /** Runs [task] on the main thread: now when called there, else posted. */
    public static void onUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Hands [value] to [executable] on the main thread; a null executable or its failure is ignored. */
    public static <T> void onUiThreadWithArgSafely(T value, Executable<T> executable) {
        if (executable == null) {
            return;
        }
        onUiThread(() -> {
            try {
                executable.execute(value);
            } catch (Throwable ignored) {
            }
        });
    }
}
