/*
 * Forwards an EventTime, an int and a long to each AnalyticsListener. Which constructor was used
 * decides which of two collector notifiers is called.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class LongIntEventDispatch implements ListenerSet.Event {
    // Selects which collector callback this event forwards to; set by the constructor used.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final long duration;
    public final int value;

    /**
     * The (int, long) parameter order sets kind 0. For example, new LongIntEventDispatch(t, 3,
     * 500L) later calls notifyValueWithDuration.
     */
    public LongIntEventDispatch(AnalyticsListener.EventTime eventTime, int value, long duration) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.value = value;
        this.duration = duration;
    }

    /**
     * The (long, int) parameter order sets kind 1. So (t, 500L, 3) calls notifyDurationWithValue,
     * still with value 3 before duration 500.
     */
    public LongIntEventDispatch(AnalyticsListener.EventTime eventTime, long duration, int value) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.duration = duration;
        this.value = value;
    }

    /**
     * Both notifiers receive value then duration, whatever order the constructor took them in.
     */
    @Override
    public final void invoke(Object listeners) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.notifyValueWithDuration(this.eventTime, this.value, this.duration, (AnalyticsListener) listeners);
                return;
            }
            default: {
                DefaultAnalyticsCollector.notifyDurationWithValue(this.eventTime, this.value, this.duration, (AnalyticsListener) listeners);
                return;
            }
        }
    }
}
