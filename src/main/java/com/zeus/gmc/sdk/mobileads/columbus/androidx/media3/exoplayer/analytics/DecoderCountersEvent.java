/*
 * Captures an event time and a DecoderCounters object so a listener set can replay them to each
 * AnalyticsListener it notifies. Construction stores the values once in final fields. invoke then
 * chooses among four static DefaultAnalyticsCollector methods by caseId and hands each the stored
 * pair plus the listener cast to AnalyticsListener.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.DecoderCounters;

public final class DecoderCountersEvent implements ListenerSet.Event {
    // Selects which collector callback this instance forwards to.
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.caseId = i;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    /**
     * The cast of obj to AnalyticsListener throws ClassCastException if the listener set passes
     * any other type, whichever branch is taken.
     */
    @Override // com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Values 0, 1 and 2 each have their own branch. 3 and every other int, including
        // negatives, reach the default branch, so a caseId of 3 and one of 100 both end in IHIIHI.
        switch (this.caseId) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DecoderCounters decoderCounters = this.decoderCounters;
                DefaultAnalyticsCollector.HHHIIIHIII(eventTime, decoderCounters, (AnalyticsListener) obj);
                return;
            case 1:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                DecoderCounters decoderCounters2 = this.decoderCounters;
                DefaultAnalyticsCollector.IIIIIHHH(eventTime2, decoderCounters2, (AnalyticsListener) obj);
                return;
            case 2:
                AnalyticsListener.EventTime eventTime3 = this.eventTime;
                DecoderCounters decoderCounters3 = this.decoderCounters;
                DefaultAnalyticsCollector.IHIHHH(eventTime3, decoderCounters3, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsListener.EventTime eventTime4 = this.eventTime;
                DecoderCounters decoderCounters4 = this.decoderCounters;
                DefaultAnalyticsCollector.IHIIHI(eventTime4, decoderCounters4, (AnalyticsListener) obj);
                return;
        }
    }
}
