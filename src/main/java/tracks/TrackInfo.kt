package tracks

import source.TrackGroupInfo

/** Track [trackIndex] of [trackGroup] for renderer [rendererIndex], with its [formatSupport] flags. */
open class TrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroupInfo,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: TrackParameters,
    @JvmField val formatSupport: Int,
)
