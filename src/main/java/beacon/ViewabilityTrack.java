package beacon;

/** The progress of one viewability condition: whether it is in view now, for how long, and whether it was met. */
public final class ViewabilityTrack {
    public final viewability.ViewabilityCondition condition;
    public final ViewabilityCallback callback;
    public boolean done;
    public boolean inView;
    public long visibleMs;
    public long lastCheckMs;

    public ViewabilityTrack(viewability.ViewabilityCondition condition, ViewabilityCallback callback) {
        this.condition = condition;
        this.callback = callback;
    }
}
