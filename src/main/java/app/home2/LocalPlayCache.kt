/*
 * Keeps in-memory caches of play beans from a network response, keyed by numeric id, and builds
 * filtered short-play lists and media lists from them. cacheBeans rebuilds sourceBeans, beanById,
 * labelById and limitedIds together and saves the labels to preferences, so getPlayLabel can
 * restore them when the in-memory map is empty. filterPlays merges incoming ShortPlay items with
 * cached ones when a MainActivity flag is set, then drops ids listed in noShowIds. cacheMediaList
 * rebinds media entries to plays from MainActivity.comAllList, falls back to feed_top
 * recommendations when it gets no entries, and saves the result.
 */
package app.home2

import androidx.core.content.edit
import app.config.AppPrefs
import app.config.FeedRecommendProvider
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.notify.media.MediaBean
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.videoPlay.tryLong
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object LocalPlayCache {
    val sourceBeans: ArrayList<VideoNetAllResBean.LsummPlayBean> = ArrayList()
    private val beanById = LinkedHashMap<Long, VideoNetAllResBean.LsummPlayBean>()
    val labelById = LinkedHashMap<Long, String>()

    init {
        Gson()
    }

    @JvmStatic
    fun cacheBeans(originalPlays : List<VideoNetAllResBean.LsummPlayBean>?) {
        // A null list leaves every cache untouched, while an empty list clears them all and saves
        // an empty label map.
        if (originalPlays != null) {
            sourceBeans.clear()
            beanById.clear()
            labelById.clear()
            limitedIds.clear()

            originalPlays.forEach {
                // Entries without sheat are left out of every map and of sourceBeans.
                val sheat = it.sheat
                if (sheat != null) {
                    // Any sheat whose string form lacks "UNLIMIT" marks the id as limited.
                    if (!sheat.toString().contains("UNLIMIT")) {
                        val idL = (it.ssyste ?: "0").tryLong()
                        limitedIds[idL] = it
                    }
                    // A missing ssyste falls back to "0", so all entries without an id share one
                    // key and the last one wins.
                    val id = (it.ssyste ?: "0").tryLong()
                    beanById[id] = it
                    labelById[(it.ssyste ?: "0").tryLong()] = it.dope ?: ""
                    sourceBeans.add(it)
                }
            }

            // The label map is saved under setLocalYwIdList; getPlayLabel parses the same key back
            // into a Long-keyed map.
            val json = AppPrefs.getGson().toJson(labelById)
            AppPrefs.getPrefs().edit { putString("setLocalYwIdList", json) }
        }
    }

    var playBeans: ArrayList<VideoNetAllResBean.LsummPlayBean>? = null
    val limitedIds = LinkedHashMap<Long, VideoNetAllResBean.LsummPlayBean>()
    fun isLimited(id: Long?): Boolean = id != null && limitedIds[id] != null

    val filteredPlays = ArrayList<ShortPlay>()
    fun filterPlays(originalPlays: List<ShortPlay>?): ArrayList<ShortPlay> {
        val playFiltered = ArrayList<ShortPlay>()
        // Incoming plays go first, so cached plays are appended after them.
        originalPlays?.let(playFiltered::addAll)
        if (MainActivity.isLoadMyPtVideo) {
            sourceBeans.forEach { item ->
                // Some cached plays are skipped when their counterpart id is already listed
                val mappedId: Long? = when (item.getShortPlayBean().id.toLong()) {
                    90004L -> 101908L
                    90005L -> 101854L
                    90003L -> 101957L
                    90025L -> 101032L
                    else -> null
                }

                if (mappedId == null) {
                    playFiltered.add(item.getShortPlayBean())
                } else {
                    val exists = playFiltered.find { play -> play.id == mappedId } != null
                    if (!exists) {
                        playFiltered.add(item.getShortPlayBean())
                    }
                }
            }
        }
        if (MainActivity.noShowIds.isNotEmpty()) {
            playFiltered.toList().let {
                val all = ArrayList<ShortPlay>()
                it.forEach {
                    // noShowIds is split on runs of non-digits, so "12, 34;56" hides ids 12, 34
                    // and 56.
                    if (!MainActivity.noShowIds.split(Regex("\\D+")).contains(it.id.toString())) {
                        all.add(it)
                    }
                }
                playFiltered.clear()
                playFiltered.addAll(all)
            }
        }

        // The same shared list is refilled and returned on every call, so earlier results change
        // with the next call.
        filteredPlays.clear()
        filteredPlays.addAll(playFiltered)
        return filteredPlays
    }

    @JvmStatic
    fun getPlayLabel(id: Long?): String {
        // Restores labels only while the map is empty; if nothing is saved or parsing fails, the
        // map stays empty and the next call tries again.
        if (labelById.isEmpty()) {
            val restored = LinkedHashMap<Long, String>()
            val json = AppPrefs.getPrefs().getString("setLocalYwIdList", "") ?: ""
            if (json.isNotEmpty()) {
                try {
                    val type = object : TypeToken<Map<Long, String>>() {}.type
                    val map: Map<Long, String> = AppPrefs.getGson().fromJson(json, type)
                    restored.putAll(map)
                } catch (e: Exception) {
                }
            }
            labelById.putAll(restored)
        }

        // A null or unknown id gives an empty string.
        return id?.let { labelById[it] }.orEmpty()
    }

    fun getBean(id: Long?): VideoNetAllResBean.LsummPlayBean? {
        id ?: return null
        return beanById[id]
    }

    fun getLimitLabel(id: Long?): String {
        return if (isLimited(id)) {
            "limit"
        } else {
            "unlimit"
        }
    }

    fun cacheMediaList(mediaList: List<MediaBean>) {
        // Works on a copy, so the caller's list is never modified.
        val cachedList = ArrayList<MediaBean>().apply { addAll(mediaList) }

        val shortPlayMap =
            MainActivity.comAllList.associateBy { it.id.toString() }

        if (cachedList.isEmpty()) {
            val feedTop = FeedRecommendProvider.getRecommendValue("feed_top")
            // Recommendation ids that match no play in comAllList are dropped; for example, "5,7"
            // with only play 7 present gives one entry.
            val recommendIds = feedTop
                ?.takeIf { it.isNotEmpty() }
                ?.split(",")
                ?: emptyList()

            val recommendPlays = recommendIds
                .mapNotNull { id -> shortPlayMap[id] }

            val recommendMediaList = recommendPlays.map { item ->
                MediaBean(
                    dramaId = item.id.toString(),
                    title = item.title,
                    description = item.desc,
                    coverUrl = item.coverImage,
                    playBean = item
                )
            }

            cachedList.clear()
            cachedList.addAll(recommendMediaList)
        } else {
            // Entries whose dramaId matches no current play are dropped; the others get the fresh
            // play as playBean.
            val updated = cachedList.mapNotNull { item ->
                shortPlayMap[item.dramaId]
                    ?.let { play -> item.copy(playBean = play) }
            }

            cachedList.clear()
            cachedList.addAll(updated)
        }

        // An empty result is not saved, so the previous mediaData value stays in place.
        if (cachedList.isNotEmpty()) {
            val listData = AppPrefs.getGson().toJson(cachedList)
            AppPrefs.getPrefs().edit { putString("mediaData", listData) }
        }
    }
}
