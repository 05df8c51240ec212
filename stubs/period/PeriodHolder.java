// Stand-in for an internal type of media3's progressive media period under the made-up name that the
// app's merged classes import: the period being prepared from its seek map. Called members only.
package period;

import seek.PeriodSource;

/** A media period that waits for its seek map, then reports itself prepared. */
public class PeriodHolder {
    /** Told once the period knows its duration, when a seek waits for it. */
    public interface Listener {
        void onPeriodReady(long durationUs, boolean isSeekable, boolean isDynamic);
    }

    public Object icyHeaders;
    public PeriodSource mediaSource;
    public long durationUs = -9223372036854775807L;
    public boolean forceLive;
    public boolean isDynamic;
    public int state;
    public boolean pendingSeek;
    public boolean prepared;
    public Listener listener;

    /** Marks the period prepared once its seek map is known. */
    public void finish() {
        if (mediaSource != null) {
            prepared = true;
        }
    }
}
