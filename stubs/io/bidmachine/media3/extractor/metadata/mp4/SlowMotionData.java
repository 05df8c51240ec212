// Stand-in for the BidMachine SDK's bundled media3 SlowMotionData (io.bidmachine.media3) under the
// made-up member name that the app's merged comparator calls. Called members only.
package io.bidmachine.media3.extractor.metadata.mp4;

public final class SlowMotionData {
    private SlowMotionData() {}

    /** A slow-motion part of a video. */
    public static final class Segment {
        public final long startTimeMs;
        public final long endTimeMs;
        public final int speedDivisor;

        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        /** By start, then end, then speed divisor. */
        public static int byStartEndAndSpeed(Segment a, Segment b) {
            int c = Long.compare(a.startTimeMs, b.startTimeMs);
            if (c == 0) c = Long.compare(a.endTimeMs, b.endTimeMs);
            return c != 0 ? c : Integer.compare(a.speedDivisor, b.speedDivisor);
        }
    }
}
