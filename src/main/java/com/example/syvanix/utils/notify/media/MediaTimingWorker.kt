/*
 * Runs as a WorkManager job that calls MediaManager.openMedia with the context, true and a lambda
 * invoking ServiceFactory(8), and succeeds once that call returns.
 */
package com.example.syvanix.utils.notify.media

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.home.ServiceFactory
import app.media.MediaManager

internal class MediaTimingWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    override fun doWork(): Result {
        try {
            MediaManager.openMedia(context, true) { ServiceFactory(8)() }
            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any Exception prints its stack trace and ends the run as failed rather than asking
            // for a retry.
            return Result.failure()
        }
    }
}
