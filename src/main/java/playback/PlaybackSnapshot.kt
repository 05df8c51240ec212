package playback

/** The player's playback info: its timeline, the playing period and positions (us). */
class PlaybackSnapshot(
    @JvmField val timeline: CombinedTimeline,
    @JvmField val periodKey: PeriodKey,
    @JvmField val positionUs: Long,
    @JvmField val discontinuityStartUs: Long
) {
    /** A period of the timeline; an ad period has an ad group. */
    data class PeriodKey(val periodUid: Any?, val adGroupIndex: Int) {
        fun isAd(): Boolean = adGroupIndex != -1
    }
}
