package gam

import io.bidmachine.ads.networks.gam_dynamic.InternalAd

/** A GAM banner ad held for BidMachine's GAM network. */
open class GamInternalAd : InternalAd()
