package support

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

/** A stream that keeps the first read error instead of throwing it, so a decoder can finish and rethrow it. */
class ErrorCapturingStream(input: InputStream) : FilterInputStream(input) {
    @JvmField
    var exception: IOException? = null

    override fun read(): Int = try {
        super.read()
    } catch (e: IOException) {
        exception = e
        -1
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = try {
        super.read(buffer, offset, length)
    } catch (e: IOException) {
        exception = e
        -1
    }
}
