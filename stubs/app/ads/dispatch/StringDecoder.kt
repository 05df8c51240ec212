// Stand-in for the Five ad SDK's ad-check task, under the made-up name that the app's merged ad
// classes import (no registry serves the SDK): the ad server that answers a check is not part of
// this program, so every check ends as "no fill", handed to the forwarder. Called members only.
package app.ads.dispatch

import app.callbacks2.AnalyticsInitializer
import app.callbacks2.ResultForwarder
import app.runner.AdCheckError
import crash.report.CrashReporter

/** Runs one ad check on the check thread. */
class StringDecoder(
    @Suppress("UNUSED_PARAMETER") holder: LongComparisons,
    private val forwarder: ResultForwarder,
    @Suppress("UNUSED_PARAMETER") params: AdRequestParams,
    @Suppress("UNUSED_PARAMETER") initializer: AnalyticsInitializer,
    @Suppress("UNUSED_PARAMETER") startMillis: Long,
    @Suppress("UNUSED_PARAMETER") timeoutMillis: Long,
) : Runnable {
    override fun run() {
        forwarder.onResult(CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NO_FILL, null, null))
    }
}
