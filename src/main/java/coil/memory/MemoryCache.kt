package coil.memory

/** The image loader's memory cache: its entries are found by [Key]. */
interface MemoryCache {
    /** The key of one cached image: the request's key and the extras that tell its variants apart. */
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
