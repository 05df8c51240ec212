/*
 * Sorts many unrelated element types through one Comparator<Any>: compare casts both arguments to
 * the type bound to the constructor id and applies that branch's ordering. Any id outside 0..28
 * falls to the BaseUrl branch. Branches compare fields directly, build a Guava ComparisonChain, or
 * delegate to static comparison helpers on other types. Branch 20 creates instances with ids 22
 * and 23 to pick each list's best TrackSortKey before comparing the lists. Passing objects that
 * don't match the id's type throws ClassCastException from the casts.
 */
package comparators

import androidx.media3.extractor.metadata.mp4.SlowMotionData
import app.anr.AnrReporter
import app.cylaza.PlaybackStats
import app.collections.ScoredItem
import app.main.TimedItem
import com.applovin.impl.o7
import com.applovin.impl.p7
import com.example.syvanix.bean.video.LocalVideoBean
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import io.bidmachine.media3.datasource.cache.CacheSpan
import io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import io.bidmachine.media3.exoplayer.upstream.SlidingPercentile
import java.util.Collections
import safety.CrashGuard
import kotlin.Pair as EventParam
import util.ComparisonUtils
import ranking.RankWrapper
import ranking.TimeStamp
import playback.PlaybackRecord
import media.MediaTimed
import sequence.TimedSequence
import trackselection.EntryRank
import trackselection.EpisodeItem
import trackselection.GroupItem
import trackselection.StringDecoder
import trackselection.TrackSortKey
import priority.PriorityItem

// Shared comparator; [id] selects which element type and ordering is used.
class MultiTypeComparator(val id: Int): Comparator<Any> {
    /**
     * The id is fixed at construction, so one instance applies one ordering, and callers must pair
     * it with matching element types.
     */
    override fun compare(a: Any, b: Any): Int {
        when (id) {
            // The arguments are swapped, so entries sort by descending weight; weights 5 and 2
            // give 2.compareTo(5) = -1, putting 5 first.
            0 -> { val x = a as WeightedEntry; val y = b as WeightedEntry; return y.weight.compareTo(x.weight) }
            1 -> {
                val x = a as ScoredItem
                val y = b as ScoredItem
                // Sorts by ascending score, and order breaks ties so items with equal scores still
                // get a defined sequence.
                return if (x.score == y.score) x.order.compareTo(y.order) else x.score.compareTo(y.score)
            }
            2 -> {
                val x = a as EventParam<*, *>; val y = b as EventParam<*, *>
                // Each pair is reduced to first minus second and sorted ascending by that
                // difference; (7,3) gives 4 and (5,4) gives 1, so (5,4) comes first.
                return (x.first as Number).toInt() - (x.second as Number).toInt() - ((y.first as Number).toInt() - (y.second as Number).toInt())
            }
            3 -> {
                val x = a as SlowMotionData.Segment
                val y = b as SlowMotionData.Segment
                // Orders by start time, then end time, then speed divisor; the chain stops at the
                // first field that differs.
                return com.google.common.collect.ComparisonChain.start()
                    .compare(x.startTimeMs, y.startTimeMs)
                    .compare(x.endTimeMs, y.endTimeMs)
                    .compare(x.speedDivisor, y.speedDivisor)
                    .result()
            }
            4 -> {
                val x = a as TimedItem
                val y = b as TimedItem
                var result = 0
                // While CrashGuard reports the reporter class as crashing, no comparison runs and
                // 0 is returned, so every pair counts as equal. A throwable raised during the
                // comparison goes to CrashGuard and also leaves the result at 0.
                if (!CrashGuard.isCrashing(AnrReporter::class.java)) {
                    try {
                        val first = x.timestamp
                        // Because y's timestamp is compared against x's, later timestamps sort
                        // first. An item without a timestamp sorts before one that has it, and two
                        // null timestamps are equal.
                        result = if (first != null) {
                            val second = y.timestamp
                            if (second != null) second.compareTo(first) else 1
                        } else if (y.timestamp == null) 0 else -1
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(AnrReporter::class.java, e)
                    }
                }
                return result
            }
            5 -> {
                val x = a as TimedItem; val y = b as TimedItem
                // Uses the same null-first, newest-first rule as branch 4, but without the crash
                // guard.
                val first = x.timestamp
                return if (first != null) { val second = y.timestamp; if (second != null) second.compareTo(first) else 1 } else if (y.timestamp == null) 0 else -1
            }
            6 -> {
                val x = a as RankWrapper
                val y = b as RankWrapper
                return x.entry.rank.compareTo(y.entry.rank)
            }
            7 -> { val x = a as TimeStamp; val y = b as TimeStamp; return x.value.compareTo(y.value) }
            // Branches 8 and 9 both take PlaybackRecord: 8 sorts ascending by index and 9
            // ascending by weight.
            8 -> { val x = a as PlaybackRecord; val y = b as PlaybackRecord; return x.index - y.index }
            9 -> { val x = a as PlaybackRecord; val y = b as PlaybackRecord; return x.weight.compareTo(y.weight) }
            10 -> { return SlidingPercentile.byArrival(a as PlaybackStats, b as PlaybackStats) }
            11 -> { return SlidingPercentile.byValue(a as PlaybackStats, b as PlaybackStats) }
            12 -> {
                val x = a as MediaTimed; val y = b as MediaTimed
                val first = x.timestamp
                // Uses the same null-first, newest-first timestamp rule, applied to MediaTimed.
                return if (first != null) { val second = y.timestamp; if (second != null) second.compareTo(first) else 1 } else if (y.timestamp == null) 0 else -1
            }
            // Sorts by ascending time, and equal times fall back to compareWith; times 10 and 12
            // give -1.
            13 -> { val x = a as TimedSequence; val y = b as TimedSequence; return if (x.time - y.time == 0L) x.compareWith(y) else if (x.time < y.time) -1 else 1 }
            14 -> {
                val x = a as ByteArray
                val y = b as ByteArray
                // Shorter arrays sort first. Equal-length arrays are decided at the first
                // differing index by signed byte difference, so bytes 3 and -1 give 4 and the
                // array holding -1 comes first. Identical contents give 0.
                return if (x.size == y.size) {
                    x.indices.firstOrNull { x[it] != y[it] }?.let { x[it] - y[it] } ?: 0
                } else x.size - y.size
            }
            // Sorts by descending all_score with null read as 0f; for scores 0.8 and null,
            // 0f.compareTo(0.8) = -1, so the 0.8 video leads.
            15 -> { val x = a as LocalVideoBean; return ((b as LocalVideoBean).all_score ?: 0f).compareTo(x.all_score ?: 0f) }
            16 -> {
                val x = a as androidx.media3.common.TrackFormat
                val y = b as androidx.media3.common.TrackFormat
                // Sorts by descending bitrate, so higher-bitrate formats come first.
                return y.bitrate - x.bitrate
            }
            17 -> {
                val x = a as Int
                val y = b as Int
                // -1 sorts before every other value
                return if (x == -1) {
                    // Two -1 values are equal; any other pair sorts ascending, so [3, -1, 1]
                    // becomes [-1, 1, 3].
                    if (y == -1) 0 else -1
                } else if (y == -1) 1 else x - y
            }
            18 -> {
                val x = a as List<EntryRank>
                val y = b as List<EntryRank>
                // Only each list's first element counts, and an empty list throws on x[0].
                return x[0].index.compareTo(y[0].index)
            }
            19 -> {
                val x = a as List<GroupItem>
                val y = b as List<GroupItem>
                // Each list is represented by its largest GroupItem under natural ordering;
                // Collections.max throws on an empty list.
                return Collections.max(x).compareWith(Collections.max(y))
            }
            20 -> {
                val x = a as List<TrackSortKey>
                val y = b as List<TrackSortKey>
                // Compares the lists' best tracks under branch 22, then list size, then their best
                // tracks under branch 23.
                return com.google.common.collect.ComparisonChain.start()
                    .compare(Collections.max(x, MultiTypeComparator(22)), Collections.max(y, MultiTypeComparator(22)), MultiTypeComparator(22))
                    .compare(x.size, y.size)
                    .compare(Collections.max(x, MultiTypeComparator(23)), Collections.max(y, MultiTypeComparator(23)), MultiTypeComparator(23))
                    .result()
            }
            21 -> {
                val x = a as List<EpisodeItem>
                val y = b as List<EpisodeItem>
                // Only the first episode of each list is compared, so empty lists throw.
                return x[0].compareWith(y[0])
            }
            22 -> {
                val x = a as TrackSortKey
                val y = b as TrackSortKey
                // With compareFalseFirst, true ranks above false, so tracks meeting each check
                // rank higher. The partial chain and both mimeTypeMatchIndex values go to
                // ComparisonUtils.chainCompare, and the chain it returns is continued below.
                val d = ComparisonUtils.chainCompare(
                    com.google.common.collect.ComparisonChain.start()
                        .compareFalseFirst(x.isWithinRendererCapabilities, y.isWithinRendererCapabilities)
                        .compare(x.roleFlagsScore, y.roleFlagsScore)
                        .compareFalseFirst(x.hasMainOrNoProfile, y.hasMainOrNoProfile)
                        .compareFalseFirst(x.hasReasonableFrameRate, y.hasReasonableFrameRate)
                        .compareFalseFirst(x.isWithinMaxConstraints, y.isWithinMaxConstraints)
                        .compareFalseFirst(x.isWithinMinConstraints, y.isWithinMinConstraints),
                    x.mimeTypeMatchIndex, y.mimeTypeMatchIndex
                )
                val e = d.compareFalseFirst(x.usesPrimaryDecoder, y.usesPrimaryDecoder)
                    .compareFalseFirst(x.usesHardwareAcceleration, y.usesHardwareAcceleration)
                // The codec preference score joins the chain only when x uses both the primary
                // decoder and hardware acceleration; y's flags aren't checked.
                return (if (x.usesPrimaryDecoder && x.usesHardwareAcceleration)
                            e.compare(x.codecPreferenceScore, y.codecPreferenceScore)
                        else e).result()
            }
            23 -> {
                val x = a as TrackSortKey
                val y = b as TrackSortKey
                // The choice between valueOrdering and its reverse depends only on x, and it flips
                // the direction of both the pixel count and bitrate comparisons.
                val cmpSpeed = if (x.isWithinMaxConstraints && x.isWithinRendererCapabilities) {
                    StringDecoder.valueOrdering
                } else {
                    StringDecoder.valueOrdering.reverse()
                }
                val cm = com.google.common.collect.ComparisonChain.start()
                    .let { if (x.parameters.forceLowestBitrate) it.compare(x.bitrate, y.bitrate, StringDecoder.valueOrdering.reverse()) else it }
                    .compare(x.pixelCount, y.pixelCount, cmpSpeed)
                    .compare(x.bitrate, y.bitrate, cmpSpeed)
                return cm.result()
            }
            24 -> return io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment.byStartEndAndSpeed(a as io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment, b as io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment)
            // The arguments are swapped, so higher priority sorts first.
            25 -> { return (b as PriorityItem).priority.compareTo((a as PriorityItem).priority) }
            26 -> { return LeastRecentlyUsedCacheEvictor.byLastTouch(a as CacheSpan, b as CacheSpan) }
            27 -> { return o7.byPriority(a as p7, b as p7) }
            28 -> {
                // Applies the same start, end and speed ordering as branch 24, but to the other
                // library's segment type.
                return com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.byStartEndAndSpeed(
                    a as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment,
                    b as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment
                )
            }
            else -> return BaseUrlExclusionList.byPriorityAndLocation(a as BaseUrl, b as BaseUrl)
        }
    }
}
