package taurus

/** A TaurusX interstitial of the bidding core; [relay] is set while it is shown. */
class InterstitialHolder {
    @JvmField
    var relay: AdRelay? = null
}
