package mapping

import adtype.AdPlacement

object AdTypeMapper {
    /** The format name reported for an ad kind. */
    @JvmStatic
    fun mapName(placement: AdPlacement): String = when (placement) {
        AdPlacement.KpAd -> "splash"
        AdPlacement.TabAd -> "interstitial"
        AdPlacement.JlAd -> "rewarded_video"
    }
}
