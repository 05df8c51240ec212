package ads

import ads.mediation2.BaseInterstitialAd

/** A client-side bid of a network's ad: whether it has answered, and the ad it loaded. */
open class BidState {
    @JvmField
    var hasResult: Boolean = false

    @JvmField
    var ad: BaseInterstitialAd? = null
}
