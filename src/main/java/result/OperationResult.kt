package result

/**
 * The outcome of an SDK-layer operation: [success], else the [error] (a TaskRecord); [value] is
 * what it gave.
 */
class OperationResult(@JvmField val success: Boolean, @JvmField val error: Any?, @JvmField val value: Any?) {
    /** Releases what [value] holds open, when it can be closed. */
    fun release() {
        (value as? java.io.Closeable)?.close()
    }
}
