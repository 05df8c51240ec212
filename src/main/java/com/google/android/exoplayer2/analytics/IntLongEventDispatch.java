/*
 * Forwards an EventTime, an int value and two longs to each AnalyticsListener. Kind selects
 * between two collector notifiers.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IntLongEventDispatch implements ListenerSet.Event {
    // Selects which collector callback this event forwards to.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;
    public final long position;
    public final long duration;

    /**
     * Arguments are stored as given; kind comes last.
     */
    public IntLongEventDispatch(AnalyticsListener.EventTime eventTime, int value, long position, long duration, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
        this.position = position;
        this.duration = duration;
    }

    /**
     * Kind 0 calls the timed-value event notifier, and any other kind calls the update notifier.
     * Both receive value, position and duration in that order.
     */
    @Override
    public final void invoke(Object listeners) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.notifyTimedValueEvent(this.eventTime, this.value, this.position, this.duration, (AnalyticsListener) listeners);
                return;
            }
            default: {
                DefaultAnalyticsCollector.notifyTimedValueUpdate(this.eventTime, this.value, this.position, this.duration, (AnalyticsListener) listeners);
                return;
            }
        }
    }
}
