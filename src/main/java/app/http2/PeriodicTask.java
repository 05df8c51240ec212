/*
 * Base for Runnables that reschedule themselves. Each one keeps the Handler it posts to and the
 * delay in milliseconds between runs.
 */
package app.http2;

import android.os.Handler;

public abstract class PeriodicTask implements Runnable {
    public final Handler handler;
    public final long intervalMillis;

    public PeriodicTask(Handler handler, long intervalMillis) {
        this.handler = handler;
        this.intervalMillis = intervalMillis;
    }
}
