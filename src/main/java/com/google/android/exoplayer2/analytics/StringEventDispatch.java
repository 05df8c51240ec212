/*
 * Forwards an EventTime and a String label to each AnalyticsListener. Kind selects between two
 * collector notifiers.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class StringEventDispatch implements ListenerSet.Event {
    // Selects which collector callback this event forwards to.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String label;

    public StringEventDispatch(AnalyticsListener.EventTime eventTime, String label, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.label = label;
    }

    /**
     * Kind 0 sends the label to the event notifier, and any other kind sends it to the update
     * notifier.
     */
    @Override
    public final void invoke(Object listeners) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.notifyLabelEvent(this.eventTime, this.label, (AnalyticsListener) listeners);
                return;
            }
            default: {
                DefaultAnalyticsCollector.notifyLabelUpdate(this.eventTime, this.label, (AnalyticsListener) listeners);
                return;
            }
        }
    }
}
