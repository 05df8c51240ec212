package streams

/** A source of data that is closed when its reader ends. */
interface CloseableSource {
    fun close()
}
