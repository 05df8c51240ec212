package network

/** A request to the network, known by its [cacheKey]; markers record what happened to it. */
open class NetworkRequest(@JvmField val cacheKey: String) {
    @JvmField
    val markers = ArrayList<String>()

    @JvmField
    var completeListener: NetworkRequestCompleteListener? = null

    fun addMarker(marker: String) {
        synchronized(markers) { markers.add(marker) }
    }

    fun setNetworkRequestCompleteListener(listener: NetworkRequestCompleteListener?) {
        completeListener = listener
    }
}
