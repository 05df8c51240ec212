// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3), which no registry here serves; it plays
// nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source;

/** What a media load carries: its data type and track type. */
public class MediaLoadData {
    public final int dataType;
    public final int trackType;

    public MediaLoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
