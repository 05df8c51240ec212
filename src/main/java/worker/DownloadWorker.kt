package worker

import android.os.Handler
import model.TaskRecord

/**
 * Downloads one URL's file on its [handler]'s thread; [request] names the file in its store.
 * Once [released] (under [lock]) it takes no more work.
 */
class DownloadWorker(@JvmField val handler: Handler, @JvmField val request: TaskRecord) {
    @JvmField
    val lock = Any()

    @JvmField
    var released = false
}
