/*
 * Holds one uptime-millisecond deadline, compared against SystemClock.uptimeMillis by stall
 * checks.
 */
package app.playback;

public final class StallDeadline {
    public final long timeMillis;

    public StallDeadline(long value) {
        this.timeMillis = value;
    }
}
