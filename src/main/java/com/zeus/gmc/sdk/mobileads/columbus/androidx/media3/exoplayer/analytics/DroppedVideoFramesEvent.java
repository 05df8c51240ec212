/*
 * Holds an event time together with one int and two long values so that a listener set can pass
 * them, in that order, to each AnalyticsListener it calls. invoke reads the four fields into
 * locals and hands them, plus the cast listener, to one of two static DefaultAnalyticsCollector
 * methods chosen by caseId.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet;

public final class DroppedVideoFramesEvent implements ListenerSet.Event {
    // Selects which collector callback this instance forwards to.
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long firstLongValue;
    public final long secondLongValue;

    /**
     * The selector is the final int parameter i2, not the first int i, which becomes intValue.
     * Both are ints, so a call with the two swapped still compiles.
     */
    public DroppedVideoFramesEvent(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i2) {
        this.caseId = i2;
        this.eventTime = eventTime;
        this.intValue = i;
        this.firstLongValue = j;
        this.secondLongValue = j2;
    }

    @Override // com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // 0 calls HHHIHIHHHHH, and any other value, for example 1, calls HIHIIIHIIIIHI.
        switch (this.caseId) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                int i = this.intValue;
                long j = this.firstLongValue;
                long j2 = this.secondLongValue;
                DefaultAnalyticsCollector.HHHIHIHHHHH(eventTime, i, j, j2, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                int i2 = this.intValue;
                long j3 = this.firstLongValue;
                long j4 = this.secondLongValue;
                DefaultAnalyticsCollector.HIHIIIHIIIIHI(eventTime2, i2, j3, j4, (AnalyticsListener) obj);
                return;
        }
    }
}
