package tracks

import com.google.common.collect.ImmutableList
import source.TrackGroupInfo

/** Makes one [TrackInfo] per track of a group, for a renderer. */
fun interface TrackInfoFactory {
    fun createTrackSelections(bandwidthMeter: Int, definitions: TrackGroupInfo, formatSupport: IntArray): ImmutableList<TrackInfo>
}
