// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no registry here serves; it plays
// nothing. Called members only.
package io.bidmachine.media3.exoplayer.source;

/** Hears a media source's events. */
public interface MediaSourceEventListener {
    default void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    /** Hands a source's events to its listeners, for the window at [windowIndex]. */
    class EventDispatcher {
        public final int windowIndex;

        public EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        /** Tells [listener] of a format change. */
        public static void notifyDownstreamFormatChanged(EventDispatcher dispatcher, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData, MediaSourceEventListener listener) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, mediaPeriodId, mediaLoadData);
        }
    }
}
