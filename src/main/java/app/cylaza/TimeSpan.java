/*
 * Mutable time interval in milliseconds, plus an order slot.
 */
package app.cylaza;

import androidx.media3.common.util.Util;

public final class TimeSpan implements Comparable {

    public long startTime;

    public long endTime;

    public int order;

    public TimeSpan(long startTimeMillis, long endTimeMillis) {
        this.startTime = startTimeMillis;
        this.endTime = endTimeMillis;
    }

    @Override
    public final int compareTo(Object o) {
        TimeSpan other = (TimeSpan) o;
        // Ordering uses startTime alone, so spans that start together compare equal whatever their
        // endTime or order.
        return Util.compareLong(startTime, other.startTime);
    }
}
