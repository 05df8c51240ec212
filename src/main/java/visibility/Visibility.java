package visibility;

/** How much of an ad is visible: the player's and the container's share, measured and raw. */
public final class Visibility {
    public final double ratio;
    public final double containerRatio;
    public final double rawRatio;
    public final double rawContainerRatio;

    public Visibility(double ratio, double containerRatio, double rawRatio, double rawContainerRatio) {
        this.ratio = ratio;
        this.containerRatio = containerRatio;
        this.rawRatio = rawRatio;
        this.rawContainerRatio = rawContainerRatio;
    }

    /** Whether the visible share reaches [threshold]. */
    public boolean meets(double threshold) {
        return ratio >= threshold;
    }
}
