package taurus

/** A TaurusX interstitial of the bidding core; [relay] passes the events of the show in progress, if any. */
interface InterstitialHolder {
    val relay: AdRelay?
}
