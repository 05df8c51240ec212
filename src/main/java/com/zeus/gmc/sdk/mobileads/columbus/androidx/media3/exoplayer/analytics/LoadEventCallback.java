/*
 * Bundles an event time with a LoadEventInfo and a MediaLoadData so a listener set can later
 * report a load event to each AnalyticsListener. invoke copies the three fields to locals and
 * forwards them, followed by the cast listener, to one of two static DefaultAnalyticsCollector
 * methods picked by caseId.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.LoadEventInfo;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventCallback implements ListenerSet.Event {
    // Selects which collector callback this instance forwards to.
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * The selector arrives as the last argument. Both payload objects are stored as given, without
     * null checks.
     */
    public LoadEventCallback(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.caseId = i;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only caseId 0 reaches IHIIIH. 1, 2 or any other value goes to HHIHHIIH, so no third
        // callback can be reached through this class.
        switch (this.caseId) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                LoadEventInfo loadEventInfo = this.loadEventInfo;
                MediaLoadData mediaLoadData = this.mediaLoadData;
                DefaultAnalyticsCollector.IHIIIH(eventTime, loadEventInfo, mediaLoadData, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                LoadEventInfo loadEventInfo2 = this.loadEventInfo;
                MediaLoadData mediaLoadData2 = this.mediaLoadData;
                DefaultAnalyticsCollector.HHIHHIIH(eventTime2, loadEventInfo2, mediaLoadData2, (AnalyticsListener) obj);
                return;
        }
    }
}
