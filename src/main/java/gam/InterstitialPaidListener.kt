package gam

import io.bidmachine.ads.networks.gam_dynamic.InternalAd

/** Hands a GAM ad's paid events on to its [target]. */
class InterstitialPaidListener(@JvmField val target: InternalAd)
