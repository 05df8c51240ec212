package network

/** Told when the network type changes. */
fun interface NetworkTypeListener {
    fun onNetworkTypeChanged(networkType: Int)
}
