package loadedads

import adnetwork.AdNetwork
import adtypes.AdFormat

/** An ad that a network has filled: the network, its revenue (USD) and its format. */
class LoadedAd(val network: AdNetwork, val revenue: Double, val format: AdFormat)
