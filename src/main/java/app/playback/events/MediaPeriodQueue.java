/*
 * Keeps the reading, playing and loading period ids and a list of periods, and maps each tracked
 * id to a timeline window. resolvePeriodId() picks the id that fits the player's current period
 * and ad state. updatePeriods() rebuilds the whole map each time a new window arrives.
 */
package app.playback.events;

import media.Timeline2;
import media.TimelineWindow;
import media.PlaybackState;
import player.PlayerImpl;
import source.PeriodId;
import util.Util2;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class MediaPeriodQueue {

  public final Timeline2 timeline;
  public PeriodId loadingPeriodId;
  public PeriodId playingPeriodId;
  public PeriodId readingPeriodId;
  public ImmutableMap periodTimelines;
  public ImmutableList periods;

  public MediaPeriodQueue(Timeline2 timeline) {
    this.timeline = timeline;
    this.periods = ImmutableList.of();
    this.periodTimelines = ImmutableMap.of();
  }

  /**
   * Uids must always match. For an ad, the ad group and the index within it must also match. For
   * content, the id must have no ad group (-1) and the same next ad group, so content with next
   * group 2 matches a non-ad query for 2.
   */
  public static boolean isMatchingPeriod(PeriodId
                                                  periodId, Object periodUid, boolean isAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
    if (!periodId.periodUid.equals(periodUid)) {
      return false;
    }
    return (isAd && periodId.adGroupIndex == adGroupIndex && periodId.adIndexInAdGroup == adIndexInAdGroup) ||
            (!isAd && periodId.adGroupIndex == -1 && periodId.nextAdGroupIndex == nextAdGroupIndex);
  }

  /**
   * Prefers the new window if it still contains the period's uid and otherwise keeps the window
   * stored earlier. An id found in neither is dropped, and a null id is skipped.
   */
  public final void addTimelineForPeriod(ImmutableMap.Builder builder, PeriodId periodId, TimelineWindow timelineWindow) {
    if (periodId == null) {
      return;
    }

    if (timelineWindow.getIndexOfPeriod(periodId.periodUid) != -1) {
      builder.put(periodId, timelineWindow);
      return;
    }

    TimelineWindow window = (TimelineWindow) periodTimelines.get(periodId);
    if (window != null) {
      builder.put(periodId, window);
    }
  }

  /**
   * The local named periodId is the player itself, cast from the playback state, so a
   * non-PlayerImpl state throws.
   */
  public static PeriodId resolvePeriodId(PlaybackState playbackState, ImmutableList periods,
                                                     PeriodId oldFrontPeriodId, Timeline2 timeline) {
    PlayerImpl periodId = (PlayerImpl) playbackState;
    TimelineWindow window = periodId.getCurrentTimeline();
    int playbackPeriodIndex = periodId.getCurrentPeriodIndex();
    Object periodUid = !window.isEmpty() ? window.getUidOfPeriod(
            playbackPeriodIndex) : null;
    // This is -1 while an ad plays or the window is empty. Otherwise the content position is
    // turned from ms to µs and the period's offset in the window is subtracted, so 5,000 ms at
    // offset 1,000,000 µs looks up the ad group after 4,000,000 µs.
    int loadingAdGroupIndex = (periodId.isPlayingAd() || window.isEmpty()) ? -1 : window.getPeriod(
            playbackPeriodIndex, timeline).getAdGroupIndexAfterPositionUs(Util2.msToUs(periodId.getContentPosition()) - timeline.getPositionInWindowUs());

    for (int i = 0; i < periods.size(); i++) {
      PeriodId candidatePeriodId = (PeriodId) periods.get(i);
      if (isMatchingPeriod(candidatePeriodId, periodUid, periodId.isPlayingAd(),
              periodId.getCurrentAdGroupIndex(), periodId.getCurrentAdIndexInAdGroup(), loadingAdGroupIndex)) {
        return candidatePeriodId;
      }
    }

    // The old front id is used only when the list is empty; a non-empty list with no match gives
    // null.
    if (periods.isEmpty() && oldFrontPeriodId != null &&
            isMatchingPeriod(oldFrontPeriodId, periodUid, periodId.isPlayingAd(),
                    periodId.getCurrentAdGroupIndex(), periodId.getCurrentAdIndexInAdGroup(), loadingAdGroupIndex)) {
      return oldFrontPeriodId;
    }

    return null;
  }

  public final void updatePeriods(TimelineWindow timelineWindow) {
    ImmutableMap.Builder builder = ImmutableMap.builder();
    // buildOrThrow rejects duplicate keys, so the equality checks below add each distinct id only
    // once.
    if (this.periods.isEmpty()) {
      addTimelineForPeriod(builder, this.readingPeriodId, timelineWindow);
      if (!Objects.equal(this.playingPeriodId, this.readingPeriodId)) {
        addTimelineForPeriod(builder, this.playingPeriodId, timelineWindow);
      }
      if (!Objects.equal(this.loadingPeriodId, this.readingPeriodId) &&
              !Objects.equal(this.loadingPeriodId, this.playingPeriodId)) {
        addTimelineForPeriod(builder, this.loadingPeriodId, timelineWindow);
      }
    } else {
      for (int i = 0; i < this.periods.size(); i++) {
        addTimelineForPeriod(builder, (PeriodId) this.periods.get(i), timelineWindow);
      }
      // Skips the loading id when the loop has already added it, which again avoids a duplicate
      // key.
      if (!this.periods.contains(this.loadingPeriodId)) {
        addTimelineForPeriod(builder, this.loadingPeriodId, timelineWindow);
      }
    }

    this.periodTimelines = builder.buildOrThrow();
  }
}
