package app.timing;

import java.util.Timer;

/** The player state of an interstitial, with the timer its requests are timed on. */
public class RequestTimer extends playerstate.StateStore {
    public final Timer scheduler;

    public RequestTimer(Timer scheduler) {
        super(new playerstate.PlayerState(0, 0, 0, null));
        this.scheduler = scheduler;
    }
}
