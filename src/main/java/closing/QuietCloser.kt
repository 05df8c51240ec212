package closing

import java.io.Closeable

/** Closes things whose close may fail without harm. */
object QuietCloser {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }
}
