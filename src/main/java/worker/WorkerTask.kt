package worker

import store.DataStore

/** A step of a download worker, by [kind]: 2 shuts it down and deletes its file. */
class WorkerTask(@JvmField val worker: DownloadWorker, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            val request = worker.request
            (request.primary as? DataStore)?.deleteFile(request.secondary as String)
        }
    }
}
