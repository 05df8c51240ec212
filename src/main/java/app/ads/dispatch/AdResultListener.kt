package app.ads.dispatch

import crash.report.CrashReporter

/** Told the outcome of an ad check: the loaded result or the error it ended with. */
interface AdResultListener {
    fun onResult(result: CrashReporter?)
}
