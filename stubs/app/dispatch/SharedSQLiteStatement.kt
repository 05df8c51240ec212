// Stand-in for the Five ad SDK's loader of the ad that an ad check answered with, under the
// made-up name that the app's merged ad classes import (no registry serves the SDK): the SDK that
// would build the ad is not part of this program, so the answer is reported as an ad that cannot
// be loaded. Called members only.
package app.dispatch

import adload.AdLoadOptions
import ads.mediation.RetrofitBuilder
import app.ads.dispatch.AdFormat
import app.callbacks2.ResultCallback
import app.callbacks2.TimedAdLoader
import app.runner.AdCheckError
import crash.report.CrashReporter

/** Loads the answered ad on the main thread (kind 3). */
class SharedSQLiteStatement(
    @Suppress("UNUSED_PARAMETER") loader: TimedAdLoader,
    @Suppress("UNUSED_PARAMETER") format: AdFormat,
    @Suppress("UNUSED_PARAMETER") response: RetrofitBuilder,
    private val callback: ResultCallback,
    @Suppress("UNUSED_PARAMETER") options: AdLoadOptions,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        callback.onSuccess(CrashReporter(21, AdCheckError.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_AD_UNLOADABLE, null, null))
    }
}
