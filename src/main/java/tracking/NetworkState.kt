package tracking

/** The device's network as work constraints read it. */
data class NetworkState(val isConnected: Boolean, val isValidated: Boolean, val isMetered: Boolean)
