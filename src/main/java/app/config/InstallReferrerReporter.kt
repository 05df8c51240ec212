/*
 * Sends the install referrer report once: while the "setIsSendInstallPoint" flag is unset, it logs
 * install_point and collects the install-info flow built from the referrer details. After that it
 * stores both short messages and sets the flag.
 */
package app.config

import androidx.core.content.edit
import com.android.installreferrer.api.ReferrerDetails
import ads.reporting.AdEventReporter

suspend fun reportInstallReferrer(
    response: ReferrerDetails,
    shortMsg: String,
    googleShortMsg: String?
) {
    val prefs = AppPrefs.getPrefs()
    val isSend = prefs.getBoolean("setIsSendInstallPoint", false)
    if (!isSend) {
        AdEventReporter.trackEvent(
            "install_point",
            Pair("user_info", "have"),
            Pair("isSend", isSend)
        )
        AdEventReporter.buildInstallInfo(
            response.installReferrer ?: "",
            response.installVersion ?: "",
            response.referrerClickTimestampSeconds,
            response.installBeginTimestampSeconds,
            response.referrerClickTimestampServerSeconds,
            response.installBeginTimestampServerSeconds
        ).collect {}
    }
    // These three writes run on every call, even when the report was already sent.
    AppPrefs.getPrefs().edit { putString("getMatchShortMsg", shortMsg) }
    AppPrefs.getPrefs().edit { putString("getGoogleShortMsg", googleShortMsg!!) }
    AppPrefs.getPrefs().edit { putBoolean("setIsSendInstallPoint", true) }
}
