package ad.sdk.support

/** Names one image of an ad creative by its [key] (its url), as the image cache keys it. */
data class ExperimentFlags(@JvmField val key: String)
