/*
 * Pairs an event time with a MediaLoadData so a listener set can report it to each
 * AnalyticsListener it notifies. invoke forwards the stored pair and the listener, cast to
 * AnalyticsListener, to one of two static DefaultAnalyticsCollector methods chosen by caseId.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEvent implements ListenerSet.Event {
    // Selects which collector callback this instance forwards to.
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.caseId = i;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // caseId 0 calls HIHIH. Every other value, for example 1 or 7, calls IIIHIHI with the same
        // three arguments in the same order.
        switch (this.caseId) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                MediaLoadData mediaLoadData = this.mediaLoadData;
                DefaultAnalyticsCollector.HIHIH(eventTime, mediaLoadData, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                MediaLoadData mediaLoadData2 = this.mediaLoadData;
                DefaultAnalyticsCollector.IIIHIHI(eventTime2, mediaLoadData2, (AnalyticsListener) obj);
                return;
        }
    }
}
