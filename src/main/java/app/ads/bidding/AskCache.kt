/*
 * Keeps short lists of NetworkName records in shared preferences as a JSON array of strings, one
 * string per record. loadList parses and sorts a stored list, saveList writes one back, and
 * addRecord chains them to put a new record first and cap the list at ten. When parsing fails, the
 * stored value is reset and an empty list is returned.
 */
package app.ads.bidding

import ad.mediation.fullscreen.NetworkName
import app.callbacks.AdLogger
import app.factory.ServiceFactory
import app.sorting.StringFormatSpec
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 历史记录编解码工具
 */
object AskCache {
    val historyKeyA: String = StringDecoder.decode("")
    val historyKeyB: String = StringDecoder.decode("")
    val historyKeyC: String = StringDecoder.decode("")
    /**
     * Built lazily by ServiceFactory(17) and cast to Gson at each use.
     */
    val gson = lazy(ServiceFactory(17))

    /**
     * Returns an empty list when prefs are null or the key holds nothing. Each stored string is
     * split into parts: the first two parse as Long id and time, the third sets the flag. The
     * result is sorted by StringFormatSpec(15).
     */
    fun loadList(key: String): List<NetworkName> {
        val history = AdLogger.prefs?.getString(key, "")
        if (history.isNullOrEmpty()) {
            return emptyList()
        }
        return try {
            val array = (gson.value as Gson).fromJson<MutableList<String>>(
                history,
                object : TypeToken<MutableList<String>>() {}.type
            )
            if (array.isNullOrEmpty()) {
                emptyList()
            } else {
                array.map {
                    val n = it.split("")
                    NetworkName(
                        n[0].toLong(),
                        n[1].toLong(),
                        n[2] == ""
                    )
                }.sortedWith(StringFormatSpec(15))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AdLogger.putString(key, "")
            emptyList()
        }
    }

    fun saveList(key: String, list: List<NetworkName>) {
        val json = (gson.value as Gson).toJson(list.map {
            val flagText = if (it.flag) "" else ""
            "${it.id}" + "" + it.time + "" + flagText
        })
        AdLogger.putString(key, json)
    }

    /**
     * With ten stored records, adding one gives eleven, and the one at the end of the sorted list
     * is dropped.
     */
    fun addRecord(key: String, item: NetworkName) {
        val current = loadList(key)
            .toMutableList()
            .apply {
                add(0, item)
            }
        if (current.size > 10) {
            saveList(key, current.subList(0, 10))
        } else {
            saveList(key, current)
        }
    }
}
