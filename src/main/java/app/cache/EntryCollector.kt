package app.cache

/** Hands the entries that are due to the caller's list (DiskLruCacheWrapper's timer, ViewabilityTask kind 3). */
interface EntryCollector {
    fun collect(out: ArrayList<Any>)
}
