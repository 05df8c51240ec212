package download

import model.TaskRecord
import transfer.TransferListener
import worker.DownloadWorker

/**
 * One download: its [listener], the transfer running it, and how it ended ([failed] with
 * [error]). Fields change under [lock].
 */
class DownloadJob(@JvmField var listener: TransferListener?) {
    @JvmField
    val lock = Any()

    @JvmField
    var activeTransfer: DownloadWorker? = null

    @JvmField
    var failed = false

    @JvmField
    var error: TaskRecord? = null

    /** Ends the job as failed, with [error] when there is one. */
    fun fail(error: TaskRecord?) {
        synchronized(lock) {
            failed = true
            this.error = error
        }
    }
}
