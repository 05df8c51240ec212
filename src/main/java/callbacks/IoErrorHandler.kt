package callbacks

import app.request.RequestHolder
import java.io.IOException

/** A cache editor's write error: the editor lets go of its entry (under the cache's lock), so the edit is dropped. */
class IoErrorHandler(private val kind: Int, private val cache: Any, private val editor: RequestHolder) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        synchronized(cache) {
            editor.releaseLater()
        }
    }
}
