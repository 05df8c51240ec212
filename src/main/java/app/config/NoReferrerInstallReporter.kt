/*
 * Sends install info with empty referrer fields and zero timestamps, then logs install_point with
 * user_info "no" and the stored send flag.
 */
package app.config

import ads.reporting.AdEventReporter

suspend fun reportNoReferrerInstall() {
    AdEventReporter.buildInstallInfo(
        "",
        "",
        0,
        0,
        0,
        0
    ).collect {}
    AdEventReporter.trackEvent(
        "install_point",
        Pair("user_info", "no"),
        Pair("isSend", AppPrefs.getPrefs().getBoolean("setIsSendInstallPoint", false))
    )
}
