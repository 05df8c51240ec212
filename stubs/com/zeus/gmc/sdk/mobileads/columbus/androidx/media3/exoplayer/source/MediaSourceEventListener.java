// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3), which no registry here serves; it plays
// nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source;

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
