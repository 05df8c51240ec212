package viewability;

/**
 * When an ad counts as viewed: [kind] 2 measures the visible share, which must reach [threshold]
 * for [durationMs]; [resetMode] 2 starts the time again whenever it drops below.
 */
public final class ViewabilityCondition {
    public final int kind;
    public final double threshold;
    public final long durationMs;
    public final int resetMode;

    public ViewabilityCondition(int kind, double threshold, long durationMs, int resetMode) {
        this.kind = kind;
        this.threshold = threshold;
        this.durationMs = durationMs;
        this.resetMode = resetMode;
    }
}
