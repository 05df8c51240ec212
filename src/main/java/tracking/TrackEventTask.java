package tracking;

/** Sends one beacon of [kind] (0 replay, 1 click, 7 rewarded close, 8 close, ...) through the tracker. */
public final class TrackEventTask implements Runnable {
    public final EventTracker tracker;
    public final long positionMs;
    public final double progress;
    public final int kind;

    public TrackEventTask(EventTracker tracker, long positionMs, double progress, int kind) {
        this.tracker = tracker;
        this.positionMs = positionMs;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.send(kind, positionMs, progress);
    }
}
