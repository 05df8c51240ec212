package adinfo

import adnetwork.AdNetwork
import adtypes.AdFormat

/** One ad unit's settings, as its impressions and clicks report them: where it shows and who serves it. */
class AdConfig(
    val unitId: String,
    val placement: String,
    val slot: String,
    val format: AdFormat,
    val platform: AdNetwork,
    val scene: String = "",
    val extraInfo: String = ""
)
