package worker

import model.TaskRecord
import store.DataStore
import java.io.File

/**
 * A step posted to a download thread, by [kind]: 13 prepares a file request's file in its store,
 * 14 stops a transfer (a DownloadWorker) from taking more work.
 */
class DispatchTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val request = target as TaskRecord
                val store = request.primary as DataStore
                store.directory.mkdirs()
                File(store.directory, request.secondary as String).createNewFile()
            }
            else -> {
                val transfer = target as DownloadWorker
                synchronized(transfer.lock) { transfer.released = true }
            }
        }
    }
}
