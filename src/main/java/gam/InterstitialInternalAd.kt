package gam

import io.bidmachine.ads.networks.gam_dynamic.InternalAd

/** A GAM interstitial held for BidMachine's GAM network. */
open class InterstitialInternalAd : InternalAd()
