package encoding

import java.io.File

/** Writes a resource to a file for the disk cache. */
interface DataEncoder {
    fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean
}
