package diskcache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/** A sink that hands its first write error to [onException] instead of throwing it, and drops what follows. */
class FaultHidingSink(delegate: Sink, private val onException: (IOException) -> Unit, private val kind: Int) : ForwardingSink(delegate) {
    private var hasErrors = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            source.skip(byteCount)
            return
        }
        guard { super.write(source, byteCount) }
    }

    override fun flush() {
        if (!hasErrors) guard { super.flush() }
    }

    override fun close() {
        guard { super.close() }
    }

    private inline fun guard(block: () -> Unit) {
        try {
            block()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
