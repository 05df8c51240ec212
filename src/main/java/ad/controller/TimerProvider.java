package ad.controller;

import java.util.Timer;

/** The timer that ad requests are timed on, made on first use. */
public final class TimerProvider {
    private Timer timer;

    public synchronized Timer getScheduler() {
        if (timer == null) {
            timer = new Timer("ad-request-timer", true);
        }
        return timer;
    }
}
