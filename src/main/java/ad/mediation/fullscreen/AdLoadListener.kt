package ad.mediation.fullscreen

/**
 * Told when an ad of the bidding layer has loaded or failed to load. Callers name the two calls
 * in several forms (onAdLoaded/onLoaded/onLoadSuccess, onAdLoadFailed/onLoadFailed/onLoadFailure/
 * onLoadError/onAdError); the other forms hand on to onAdLoaded and onAdLoadFailed.
 */
interface AdLoadListener {
    fun onAdLoaded(ad: Any)

    fun onAdLoadFailed(config: Any?, code: String?, message: String?)

    fun onLoaded(ad: Any) = onAdLoaded(ad)

    fun onLoadSuccess(ad: Any) = onAdLoaded(ad)

    fun onLoadFailed(config: Any?, code: String?, message: String?) = onAdLoadFailed(config, code, message)

    fun onLoadFailure(config: Any?, code: String?, message: String?) = onAdLoadFailed(config, code, message)

    fun onLoadError(config: Any?, code: String?, message: String?) = onAdLoadFailed(config, code, message)

    fun onAdError(config: Any?, code: String?, message: String?) = onAdLoadFailed(config, code, message)
}
