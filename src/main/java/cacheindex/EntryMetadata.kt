package cacheindex

/** The metadata of one cached content: named byte values. */
class EntryMetadata(contents: Map<String, ByteArray>) {
    @JvmField
    val contents: Map<String, ByteArray> = HashMap(contents)

    companion object {
        @JvmField
        val EMPTY = EntryMetadata(emptyMap())
    }
}
