package ads.mediation2

/** The name that the gate and the loaders give a loaded bidding ad. */
typealias AdDelayedTask = BaseInterstitialAd
