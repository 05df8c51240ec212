/*
 * Wraps an event time and an audio track configuration so a listener set can later deliver them to
 * each AnalyticsListener it holds. The constructor fixes all three values in final fields, and
 * invoke casts the listener it is handed and passes it, after the stored pair, to one of two
 * static DefaultAnalyticsCollector methods picked by caseId.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackConfigEvent implements ListenerSet.Event {
    // Selects which collector callback this instance forwards to.
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig audioTrackConfig;

    public AudioTrackConfigEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.caseId = i;
        this.eventTime = eventTime;
        this.audioTrackConfig = audioTrackConfig;
    }

    @Override // com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only 0 picks IIIHIHIIHHHIH; any other value, for example 1 or -3, falls to the default
        // branch and calls HIIIHH.
        switch (this.caseId) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                AudioSink.AudioTrackConfig audioTrackConfig = this.audioTrackConfig;
                DefaultAnalyticsCollector.IIIHIHIIHHHIH(eventTime, audioTrackConfig, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                AudioSink.AudioTrackConfig audioTrackConfig2 = this.audioTrackConfig;
                DefaultAnalyticsCollector.HIIIHH(eventTime2, audioTrackConfig2, (AnalyticsListener) obj);
                return;
        }
    }
}
