// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3), which no registry here serves; it plays
// nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source;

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
