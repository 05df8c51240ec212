// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no
// registry here serves; it plays nothing. Called members only.
package io.bidmachine.media3.exoplayer.source.ads;

import io.bidmachine.media3.common.MediaItem;

/** A media source with ads inserted into its content. */
public class AdsMediaSource {
    public final MediaItem mediaItem;

    public AdsMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
