package app.config

import app.ads.coroutine.CoroutineHelper
import app.ads.coroutine.CoroutineScopeRef
import app.ads.delayed.AdDelayedTask
import app.coroutine.BackgroundDispatcher
import app.flow.LambdaFlow
import app.util.result.ResultUtils
import app.util.text.StringMatcher
import ads.mediation.ProxyHolder
import ads.reporting.AdEventReporter
import ads.reporting.DeviceInfoSuspend
import ads.reporting.SuspendErrorHandler
import crash.report.CrashReporter
import com.android.installreferrer.api.InstallReferrerClient

class InstallReferrerLoader(
    private val referrerClient: ReferrerChecker,
    private val shortMsgRef: CoroutineScopeRef
) {
    // Restores or fetches the GAID, loads the cloak value when none is stored,
    // then applies the stored referrer values or starts an install referrer connection.
    suspend fun load() {
        // An empty stored value means no GAID yet; it is fetched once and then persisted.
        var cached = AppPrefs.getGaidShortMsg()
        if (cached.isEmpty()) {
            // Fetch GAID
            cached = CoroutineHelper.withContext(BackgroundDispatcher, AdvertisingIdFetcher(2, null)) as String
            AdEventReporter.userId = cached
            // apply() writes asynchronously; the value may not be on disk yet.
            AppPrefs.getPrefs().edit().putString("getGaidShortMsg", cached).apply()
        } else {
            AdEventReporter.userId = cached
        }

        // Load the cloak value only when none is stored yet
        var cloak = AppPrefs.getPrefs().getString("getCloakShortMsg", "") ?: ""
        val isBlanked = StringMatcher.isBlankString(cloak)

        if (isBlanked) {
            ProxyHolder(
                6,
                LambdaFlow(DeviceInfoSuspend(2, null), 1),
                SuspendErrorHandler(3, null, 0)
            ).collect(ExperimentFlags)
        }

        var google = AppPrefs.getPrefs().getString("getGoogleShortMsg", "") ?: ""

        // startConnection is asynchronous; the referrer arrives later through the listener, after
        // load has returned.
        if (StringMatcher.isBlankString(google)) {
            val connectionReferrer = InstallReferrerClient.newBuilder(ResultUtils.getApp()).build()
            connectionReferrer.startConnection(
                CrashReporter(29, shortMsgRef as AdDelayedTask, referrerClient, connectionReferrer)
            )
        } else {
            val match = AppPrefs.getPrefs().getString("getMatchShortMsg", "") ?: ""
            AdEventReporter.sessionId = match
            // Reads the same key as google again, so it gets that stored value.
            AdEventReporter.channel = AppPrefs.getPrefs().getString("getGoogleShortMsg", "") ?: ""
        }
    }
}
