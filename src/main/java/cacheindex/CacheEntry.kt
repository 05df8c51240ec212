package cacheindex

/**
 * One cached content in the index: its [id], its [key], its [metadata], the cached spans of it and
 * the locks held on it.
 */
class CacheEntry(@JvmField val id: Int, @JvmField val key: String, @JvmField var metadata: EntryMetadata) {
    @JvmField
    val spans: MutableSet<Any> = HashSet()

    @JvmField
    val locks: MutableList<Any> = ArrayList()
}
