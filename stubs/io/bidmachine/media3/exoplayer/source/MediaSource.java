// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no registry here serves; it plays
// nothing. Called members only.
package io.bidmachine.media3.exoplayer.source;

/** A source of media. */
public interface MediaSource {
    /** Names a period of the source. */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
