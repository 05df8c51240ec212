/*
 * Tracks a position in a timeline: a window index, a sequence number taken from the starting
 * period, and that period if it is an ad. isBetterThan decides whether another holder's period
 * lies after this position, comparing sequence number, then period index in that holder's
 * timeline, then ad group and ad index. advanceToNextPeriod remaps the window index after a
 * timeline change and reports whether the position is still valid, using scratch objects owned by
 * the PlaybackSessionManager.
 */
package app.playback.events;

import app.playback.model.PeriodId;
import app.timeline.TimelineWindow;

public final class PeriodPosition {
    public final PlaybackSessionManager period;
    public final String uid;
    public PeriodId lastPeriod;
    public int windowIndex;
    public long nextPositionUs;
    public boolean mediaEnded;
    public boolean hasNextPeriod;

    public PeriodPosition(PlaybackSessionManager period, String uid, int windowIndex, PeriodId lastPeriod) {
        this.period = period;
        this.uid = uid;
        this.windowIndex = windowIndex;
        
        // A value of -1 marks no starting period; isBetterThan then returns false for every holder
        // that has a period.
        this.nextPositionUs = lastPeriod == null ? -1 : lastPeriod.windowSequenceNumber;
        
        // Only an ad period is remembered.
        if (lastPeriod != null && lastPeriod.isAd()) {
            this.lastPeriod = lastPeriod;
        }
    }
  
    public final boolean isBetterThan(AdLayoutHolder other) {
        TimelineWindow newTimeline = other.timeline;
        PeriodId newPeriodId = other.period;
        // A holder without a period counts as better only when its window index differs.
        if (newPeriodId == null) return windowIndex != other.windowIndex;

        if (nextPositionUs == -1) return false;
        // Example: tracked sequence 5 and other sequence 6 returns true at once; sequence 4 or 5
        // goes on to the period comparison.
        if (newPeriodId.windowSequenceNumber > nextPositionUs) return true;

        if (lastPeriod == null) return false;

        int newPeriodIndex = newTimeline.getIndexOfPeriod(newPeriodId.periodUid);
        int oldPeriodIndex = newTimeline.getIndexOfPeriod(lastPeriod.periodUid);
        // Neither sequence number nor period index may go backwards; with equal indices an ad
        // compares group then index, so group 1 ad 2 beats group 1 ad 1, and content wins when it
        // has no later ad group or that group is past the remembered one.
        if (newPeriodId.windowSequenceNumber >= lastPeriod.windowSequenceNumber && newPeriodIndex >= oldPeriodIndex) {
            if (newPeriodIndex > oldPeriodIndex) return true;
            if (newPeriodId.isAd()) {
                if (newPeriodId.adGroupIndex > lastPeriod.adGroupIndex) return true;
                return newPeriodId.adGroupIndex == lastPeriod.adGroupIndex && newPeriodId.adIndexInAdGroup > lastPeriod.adIndexInAdGroup;
            } else {
                return newPeriodId.nextAdGroupIndex == -1 || newPeriodId.nextAdGroupIndex > lastPeriod.adGroupIndex;
            }
        }
        return false;
    }

    public final boolean advanceToNextPeriod(TimelineWindow oldTimeline, TimelineWindow newTimeline) {
        int nextWindowIndex = windowIndex;
        mapped: {
            // An index beyond the old timeline is kept as is if the new timeline has that many
            // windows, and dropped otherwise.
            if (nextWindowIndex < oldTimeline.getWindowCount()) {
                // Find the window in the new timeline through the first of its periods that is still there.
                oldTimeline.getWindow(nextWindowIndex, this.period.eventCollector);
                // firstIndex and lastIndex are inclusive bounds of the window's periods, filled by
                // the getWindow call just above.
                for (int i = this.period.eventCollector.firstIndex; i <= this.period.eventCollector.lastIndex; i++) {
                    int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
                    if (newPeriodIndex != -1) {
                        // timelineTracker is filled by getPeriod and read at once, so only its
                        // index matters here.
                        nextWindowIndex = newTimeline.getPeriod(newPeriodIndex, this.period.timelineTracker, false).index;
                        break mapped;
                    }
                }
                // No period of the window survives in the new timeline.
                nextWindowIndex = -1;
            } else if (nextWindowIndex >= newTimeline.getWindowCount()) {
                nextWindowIndex = -1;
            }
        }
        // The field is overwritten before the checks, so it holds -1 after a false return caused
        // by a lost window.
        this.windowIndex = nextWindowIndex;
        if (windowIndex == -1) {
            // The window is not part of the new timeline.
            return false;
        }
        // A remembered ad period must still exist in the new timeline.
        if (lastPeriod == null) {
            return true;
        } else return newTimeline.getIndexOfPeriod(lastPeriod.periodUid) != -1;
    }
}
