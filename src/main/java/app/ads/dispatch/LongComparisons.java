package app.ads.dispatch;

import android.os.Handler;
import android.os.HandlerThread;

/** Holds the background thread that ad checks run on. */
public final class LongComparisons {
    public final Handler handler;

    public LongComparisons(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }
}
