package countdown;

import android.os.SystemClock;

/** An ad's countdown: it runs from start() on. */
public final class Countdown {
    public final CountdownConfig config;
    /** When it started (uptime, ms), or -1 before. */
    public long startedAt = -1L;

    public Countdown(CountdownConfig config) {
        this.config = config;
    }

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.uptimeMillis();
        }
    }
}
