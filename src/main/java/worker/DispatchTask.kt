package worker

import app.dispatch3.FileWriteState
import ads.mediation.ProxyHolder
import crash.report.CrashReporter
import java.io.File

/**
 * A step posted to a download thread, by [kind]: 13 prepares a file request's file in its folder,
 * 14 closes a download's file writer (FileWriteState) so it takes no more chunks.
 */
class DispatchTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val request = target as CrashReporter
                val directory = (request.primary as ProxyHolder).payload as File
                directory.mkdirs()
                File(directory, request.secondary as String).createNewFile()
            }
            else -> (target as FileWriteState).close()
        }
    }
}
