package clouddb

import app.cache.EntryCollector

/**
 * A registry of entries ([kind] 1: the requests that the cache's timer and the lifecycle tracker
 * go through); readers take a copy, so entries may come and go while it is walked.
 */
class CloudDbHelper(@JvmField val kind: Int) : EntryCollector {
    private val entries = LinkedHashSet<Any>()

    fun add(entry: Any) {
        synchronized(entries) { entries.add(entry) }
    }

    fun remove(entry: Any) {
        synchronized(entries) { entries.remove(entry) }
    }

    /** Copies the entries into [out], in the order they were added. */
    fun fillList(out: MutableList<Any>) {
        synchronized(entries) { out.addAll(entries) }
    }

    override fun collect(out: ArrayList<Any>) = fillList(out)
}
