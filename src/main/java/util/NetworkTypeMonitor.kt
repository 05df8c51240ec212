package util

import android.content.Context
import android.net.ConnectivityManager

/** The device's network type: the ConnectivityManager type of the active network, or -1 with none. */
class NetworkTypeMonitor(private val context: Context) {
    @Suppress("DEPRECATION")
    fun getNetworkType(): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.type ?: -1
    }
}
