package beacon;

/** Told that a viewability condition was met, after [visibleMs] in view. */
public interface ViewabilityCallback {
    void onReached(long visibleMs, viewability.ViewabilityCondition condition);
}
