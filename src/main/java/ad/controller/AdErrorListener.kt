package ad.controller

/** Told when an ad fails to load. */
interface AdErrorListener {
    fun onError(error: AdLoadError)
}
