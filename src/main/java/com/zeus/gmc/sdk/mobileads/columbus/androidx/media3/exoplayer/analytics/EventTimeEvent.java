/*
 * Carries only an event time so a listener set can deliver an event with no other payload to each
 * AnalyticsListener. invoke casts the listener once, before branching, so a wrong listener type
 * fails whatever caseId holds. It then passes the listener and the event time to one of six static
 * DefaultAnalyticsCollector methods selected by caseId.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet;

public final class EventTimeEvent implements ListenerSet.Event {
    // Selects which collector callback this instance forwards to.
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;

    @Override // com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Values 0 through 4 each have a branch. 5 and all other ints, negative ones included,
        // take the default; caseId 9, for example, calls IIIHHIIIIH.
        switch (this.caseId) {
            case 0:
                DefaultAnalyticsCollector.HIHHHH(this.eventTime, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.IIIIHIHIIIHIH(this.eventTime, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.HHHIIH(this.eventTime, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.HIIHIIIHIIH(this.eventTime, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.IHIIHIHHIH(this.eventTime, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.IIIHHIIIIH(this.eventTime, analyticsListener);
                return;
        }
    }

    public EventTimeEvent(AnalyticsListener.EventTime eventTime, int i) {
        this.caseId = i;
        this.eventTime = eventTime;
    }
}
