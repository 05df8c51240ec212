/*
 * Holds a list of ad-source marker strings and an extension that checks whether an
 * InstallReferrerClient's referrer text contains a given marker.
 */
package app.config

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

class ReferrerChecker {
    val adSources =
        arrayListOf("gclid", "facebook", "youtubeads", "not set", "fb4a", "not%20set", "adjust",
            "bytedance")

    companion object {
        @Throws(RemoteException::class)
        fun InstallReferrerClient.isReferrerMatch(refsh: String): Boolean {
            var referrerLower =
                this.installReferrer.installReferrer
            try {
                referrerLower =
                    this.installReferrer.installReferrer.lowercase(
                        Locale.getDefault()
                    )
            } catch (e: Exception) {
            }
            return referrerLower!!.contains(refsh, ignoreCase = true)
        }
    }

    init {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        scope.launch {
        }
    }
}
