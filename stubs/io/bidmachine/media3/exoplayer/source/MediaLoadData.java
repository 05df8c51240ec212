// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no registry here serves; it plays
// nothing. Called members only.
package io.bidmachine.media3.exoplayer.source;

/** What a media load carries: its data type and track type. */
public class MediaLoadData {
    public final int dataType;
    public final int trackType;

    public MediaLoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
