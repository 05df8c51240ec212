package revenue

import adnetwork.RevenueEntry

/** The revenue of the ads shown in this run, one list for app-open, interstitial and rewarded ads each. */
object RevenueStore {
    const val primaryKey = "app_open"
    const val secondaryKey = "interstitial"
    const val tertiaryKey = "rewarded"

    private val lists = HashMap<String, MutableList<RevenueEntry>>()

    @JvmStatic
    @Synchronized
    fun record(key: String, entry: RevenueEntry) {
        lists.getOrPut(key) { ArrayList() }.add(entry)
    }

    @JvmStatic
    @Synchronized
    fun entries(key: String): List<RevenueEntry> = ArrayList(lists[key] ?: emptyList())
}
