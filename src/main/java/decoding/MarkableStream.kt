package decoding

import java.io.BufferedInputStream
import java.io.InputStream

/** A buffered stream whose buffer and mark limit its decoder reads and sets. */
class MarkableStream(input: InputStream, size: Int) : BufferedInputStream(input, size) {
    var buffer: ByteArray
        get() = buf
        set(value) {
            buf = value
        }

    var markLimit: Int
        get() = marklimit
        set(value) {
            marklimit = value
        }
}
