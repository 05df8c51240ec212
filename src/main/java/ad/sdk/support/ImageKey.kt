package ad.sdk.support

/**
 * One resource of an ad creative: where it is fetched from ([url]) and the name its HTML refers
 * to it by ([resourceName]).
 */
data class ImageKey @JvmOverloads constructor(
    @JvmField val url: String,
    @JvmField val resourceName: String = url,
)
