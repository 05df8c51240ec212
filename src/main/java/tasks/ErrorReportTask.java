package tasks;

/** Sends the error beacon of an ad at [positionMs] through its tracker ([kind] as the SDK gives it). */
public final class ErrorReportTask implements Runnable {
    public final int kind;
    public final int positionMs;
    public final tracking.EventTracker tracker;
    public final errors.AdError error;

    public ErrorReportTask(int kind, int positionMs, tracking.EventTracker tracker, errors.AdError error) {
        this.kind = kind;
        this.positionMs = positionMs;
        this.tracker = tracker;
        this.error = error;
    }

    @Override
    public void run() {
        android.util.Log.w("AdController", "ad error: " + error);
        tracker.send(3, positionMs, 0.0d);
    }
}
