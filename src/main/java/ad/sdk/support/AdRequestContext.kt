package ad.sdk.support

import ad.controller.CreativeType2

/**
 * What an ad request settled on: the ad's key, its creative type and delivery mode, the creative's
 * own resource (currentKey) and every resource its layout uses (keys), which the auxiliary
 * resource cache fetches ahead of showing.
 */
class AdRequestContext(
    @JvmField val key: String?,
    @JvmField val type: CreativeType2?,
    @JvmField val mode: Int,
    @JvmField val currentKey: ImageKey?,
    @JvmField val keys: ArrayList<ImageKey>?
)
