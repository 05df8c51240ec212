package network

import android.net.ConnectivityManager
import android.net.Network
import crash.report.CrashReporter

/** Tells [owner] each time a network comes or goes, so that it can tell whether the device is online. */
class NetworkCallbackBridge(private val owner: CrashReporter, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        CrashReporter.onNetworkChanged(owner, network, true)
    }

    override fun onLost(network: Network) {
        CrashReporter.onNetworkChanged(owner, network, false)
    }
}
