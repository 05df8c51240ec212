/*
 * Carries an EventTime and one int to each AnalyticsListener in a ListenerSet. Kind chooses which
 * of six collector notifiers receives them.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IntEventDispatch implements ListenerSet.Event {
    // Selects which collector callback this event forwards to.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Passed unchanged as the notifier's int argument; its meaning depends on kind.
     */
    public final int value;

    /**
     * Note the argument order: eventTime, value, then kind.
     */
    public IntEventDispatch(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    /**
     * Kinds 0 to 4 map in order to the state, mode, reason, session and level notifiers. Any other
     * kind, including negatives, goes to the code notifier.
     */
    @Override
    public final void invoke(Object listeners) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.notifyStateChanged(this.eventTime, this.value, (AnalyticsListener) listeners);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.notifyModeChanged(this.eventTime, this.value, (AnalyticsListener) listeners);
                return;
            }
            case 2: {
                DefaultAnalyticsCollector.notifyReasonChanged(this.eventTime, this.value, (AnalyticsListener) listeners);
                return;
            }
            case 3: {
                DefaultAnalyticsCollector.notifySessionChanged(this.eventTime, this.value, (AnalyticsListener) listeners);
                return;
            }
            case 4: {
                DefaultAnalyticsCollector.notifyLevelChanged(this.eventTime, this.value, (AnalyticsListener) listeners);
                return;
            }
            default: {
                DefaultAnalyticsCollector.notifyCodeChanged(this.eventTime, this.value, (AnalyticsListener) listeners);
                return;
            }
        }
    }
}
