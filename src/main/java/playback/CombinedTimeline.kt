package playback

/** A timeline made of its child [timelines]; its periods by uid, with each one's offset in its window. */
class CombinedTimeline(
    @JvmField val timelines: Array<CombinedTimeline>,
    private val periodOffsetsUs: Map<Any, Long>
) {
    /** A period found in the timeline. */
    class Period {
        @JvmField
        var uid: Any? = null

        @JvmField
        var windowOffsetUs: Long = 0L
    }

    fun isEmpty(): Boolean = periodOffsetsUs.isEmpty() && timelines.all { it.isEmpty() }

    fun findPeriod(uid: Any?, period: Period): Period {
        period.uid = uid
        period.windowOffsetUs = periodOffsetsUs[uid]
            ?: timelines.firstNotNullOfOrNull { child -> child.takeIf { !it.isEmpty() }?.findOffset(uid) }
            ?: 0L
        return period
    }

    private fun findOffset(uid: Any?): Long? =
        periodOffsetsUs[uid] ?: timelines.firstNotNullOfOrNull { it.findOffset(uid) }
}
