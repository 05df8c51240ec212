/*
 * Forwards an EventTime, a label and two longs to each AnalyticsListener. Kind chooses between two
 * collector notifiers.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedStringLongEvent implements ListenerSet.Event {
    // Selects which collector callback this event forwards to.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String label;
    public final long position;
    public final long duration;

    /**
     * Values are stored exactly as given, with no checks; kind is the last argument.
     */
    public TimedStringLongEvent(AnalyticsListener.EventTime eventTime, String label, long position, long duration, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.label = label;
        this.position = position;
        this.duration = duration;
    }

    /**
     * Kind 0 calls the timed-label event notifier, and any other kind calls the update notifier.
     * Both receive label, position and duration in that order.
     */
    @Override
    public final void invoke(Object listeners) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.notifyTimedLabelEvent(this.eventTime, this.label, this.position, this.duration, (AnalyticsListener) listeners);
                return;
            }
            default: {
                DefaultAnalyticsCollector.notifyTimedLabelUpdate(this.eventTime, this.label, this.position, this.duration, (AnalyticsListener) listeners);
                return;
            }
        }
    }
}
