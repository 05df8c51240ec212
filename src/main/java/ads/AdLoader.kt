package ads

import adnetwork.AdNetwork

/**
 * Loads the ads of one unit name in one session; remembers the network and revenue of the last
 * ad it showed, so that the next impression can be compared with it.
 */
open class AdLoader(val unitNameLazy: Lazy<String>, val sessionKey: String) {
    var lastShown: Pair<AdNetwork, Double>? = null
}
