/*
 * Holds one immutable snapshot of progress counts and flags, built through create so the derived
 * remaining count and ratio stay consistent with current and total. equals and hashCode use only
 * current, total and the three flags. Two states that differ only in ratio or remaining therefore
 * count as equal, and ProgressTracker does not notify for them.
 */
package ad.render;

import app.adrenderer.callbacks.ValueUtils;

public final class ProgressState {
    public final int current;
    public final int total;
    public final int remaining;
    public final float ratio;
    public final boolean fullscreen;
    public final boolean looping;
    public final boolean muted;

    public ProgressState(int current, int total, int remaining, float ratio, boolean fullscreen, boolean looping, boolean muted) {
        this.current = current;
        this.total = total;
        this.remaining = remaining;
        this.ratio = ratio;
        this.fullscreen = fullscreen;
        this.looping = looping;
        this.muted = muted;
    }

    /**
     * Fullscreen forces completion: current becomes total and ratio 1.0. Otherwise current is
     * capped at total; for example, 5 of 20 gives ratio 0.25 and remaining 15, and 30 of 20 gives
     * 20, ratio 1.0 and remaining 0. A total of 0 or less gives 0 with ratio 0, which avoids
     * dividing by zero. A negative current is not raised, so -5 of 20 gives ratio -0.25 and
     * remaining 25.
     */
    public static ProgressState create(int current, int total, boolean fullscreen, boolean looping, boolean muted) {
        int clamped;
        float ratio;
        if (fullscreen) {
            clamped = total;
            ratio = 1.0f;
        } else {
            ratio = 0.0f;
            if (total <= 0) {
                clamped = 0;
            } else {
                clamped = Math.min(current, total);
                ratio = ((float) clamped) / ((float) total);
            }
        }
        return new ProgressState(clamped, total, total - clamped, ratio, fullscreen, looping, muted);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ProgressState)) {
            return false;
        }
        ProgressState o = (ProgressState) other;
        return this.current == o.current && this.total == o.total && this.fullscreen == o.fullscreen && this.looping == o.looping && this.muted == o.muted;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same five fields as equals, so equal states always hash
        // alike.
        int result = ValueUtils.combineHashBoolean(ValueUtils.combineHashBoolean((this.current * 13 + this.total) * 13, 13, this.fullscreen), 13, this.looping);
        return Boolean.hashCode(this.muted) + result;
    }
}
