package revenue

import loadedads.LoadedAd

/** An ad object that holds the network's filled ad, once it has one. */
interface NetworkAd {
    val loadedAd: LoadedAd?
}
