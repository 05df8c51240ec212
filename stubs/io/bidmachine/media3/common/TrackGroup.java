// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no registry here serves; it plays
// nothing. Called members only.
package io.bidmachine.media3.common;

/** A group of [length] tracks of the same content. */
public class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
