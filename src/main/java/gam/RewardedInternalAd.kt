package gam

import io.bidmachine.ads.networks.gam_dynamic.InternalAd

/** A GAM rewarded ad held for BidMachine's GAM network. */
open class RewardedInternalAd : InternalAd()
