// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no
// registry here serves; it plays nothing. Called members only.
package io.bidmachine.media3.exoplayer.hls;

import io.bidmachine.media3.common.AdViewProvider;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

/** Loads the interstitials that an HLS stream names. */
public class HlsInterstitialsAdsLoader {
    /** Hears the loader's events. */
    public interface Listener {
        default void onStart(MediaItem mediaItem, Object adsId, AdViewProvider adViewProvider) {
        }

        default void onContentTimelineChanged(MediaItem mediaItem, Object adsId, Timeline timeline) {
        }
    }

    /** Tells [listener] that ads start for [mediaItem]. */
    public static void notifyStart(MediaItem mediaItem, Object adsId, AdViewProvider adViewProvider, Listener listener) {
        listener.onStart(mediaItem, adsId, adViewProvider);
    }

    /** Tells [listener] that the content timeline of [source] changed. */
    public static void notifyContentTimelineChanged(AdsMediaSource source, Object adsId, Timeline timeline, Listener listener) {
        listener.onContentTimelineChanged(source.mediaItem, adsId, timeline);
    }
}
