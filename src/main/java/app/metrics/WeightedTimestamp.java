/*
 * Pairs a long timestamp with a double weight and orders instances by timestamp alone.
 */
package app.metrics;

import androidx.media3.common.util.Util;

public final class WeightedTimestamp implements Comparable {
    public final long timestampUs;
    public final double weight;

    public WeightedTimestamp(long timestampUs, double weight) {
        this.timestampUs = timestampUs;
        this.weight = weight;
    }

    @Override
    public final int compareTo(Object other) {
        WeightedTimestamp weightedTimestamp = (WeightedTimestamp) other;
        // Weight is ignored, so two entries with equal timestamps compare as 0 even when their
        // weights differ.
        return Util.compareLong(this.timestampUs, weightedTimestamp.timestampUs);
    }
}
