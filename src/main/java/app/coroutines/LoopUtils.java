package app.coroutines;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class LoopUtils {
    private static Handler mainHandler;

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Runs block on the main thread, at once when already there; scope, context, start and mask
     * are the caller's launch arguments, which the main thread needs none of.
     */
    public static void runOnUiThread(Object scope, Object context, Object start, Runnable block, int mask) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
        } else {
            mainHandler().post(block);
        }
    }
}
