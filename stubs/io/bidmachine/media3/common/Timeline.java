// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no
// registry here serves; it plays nothing. Called members only.
package io.bidmachine.media3.common;

/** The windows and periods of a media source. */
public class Timeline {
    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }
}
