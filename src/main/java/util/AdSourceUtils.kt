package util

import java.util.Locale

object AdSourceUtils {

    /**
     * Ad network source names arrive in the SDKs' own spelling ("AdMob", "Facebook "); events
     * report them trimmed and lowercased, as the other ad paths of the app do.
     */
    fun normalizeAdNetworkSource(adNetworkSource: String): String {
        return adNetworkSource.trim().lowercase(Locale.ROOT)
    }
}
