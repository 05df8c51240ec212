/*
 * Decides how the home view model's play list and history are rebuilt once both pending flags are
 * set. With no list, it rebuilds history from the local cache when online and reload is requested.
 * If there is none, it shows the banner instead. With a list, it reorders it by locale, filters
 * history against it and refreshes the feed.
 */
package app.home

import app.config.RemoteConfigReader
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.media.MediaManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.function.home.MainActivity

class DramaListLoader(private val page: HomeViewModel) {

    fun load() {
        // Both flags must be true, or nothing runs, not even the media preload at the end.
        if (!(page.refreshPending && page.playStatusPending)) return

        if (page.playList == null) {
            if (FeedManager.isNetworkConnected()) {
                if (MainActivity.reloadFlag) {
                    page.historyPlays.clear()
                    page.historyPlays.addAll(LocalPlayCache.filterPlays(null))
                    page.loadHistory()
                    page.buildNotifyList()
                    // The feed is fetched only if the cache yielded at least one history play.
                    // Otherwise this ends like the offline and no-reload cases, by marking notify
                    // shown and setting bannerPlays.
                    if (page.historyPlays.size > 0) {
                        FeedManager.fetchFeed(ArrayList(), ResetCallback(page, 0))
                    } else {
                        page.notifyShown = true
                        page.bannerPlays.value = true
                    }
                } else {
                    page.notifyShown = true
                    page.bannerPlays.value = true
                }
            } else {
                page.notifyShown = true
                page.bannerPlays.value = true
            }
        } else {
            // Clearing empties the same list that tempList then points to, so the filtering,
            // history and feed fetch below all work on an empty list.
            if (!FeedManager.isInitial && MainActivity.reloadFlag) {
                page.playList?.clear()
            }

            val tempList = page.playList
            val privateAreaList = ArrayList<ShortPlay>()
            val localCode = FeedManager.currentLocale
            val config: VideoSetConfigBean? = RemoteConfigReader.getVideoSetConfig()
            // A null config gives null here, which falls back to true and enables locale ordering.
            val value = config?.language_multi ?: true
            if (!value) {
                privateAreaList.addAll(tempList ?: listOf())
            } else {
                try {
                    val idList = mutableListOf<Long>()
                    val noLocalCodeList = mutableListOf<ShortPlay>()
                    // Example with locale en: A(en,id1), B(fr,id2), C(en,id3), D(fr,id1) gives [A,
                    // C, B]. Local plays keep their order first. D is dropped because id 1 already
                    // belongs to a local-language play.
                    tempList?.forEach {
                        if (it.language.equals(localCode)) {
                            idList.add(it.id)
                            privateAreaList.add(it)
                        } else {
                            noLocalCodeList.add(it)
                        }
                    }
                    noLocalCodeList.forEach {
                        if (!idList.contains(it.id)) {
                            privateAreaList.add(it)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while ordering appends the whole original list in its given
                    // order.
                    privateAreaList.addAll(tempList ?: listOf())
                }
            }

            page.playList = privateAreaList
            page.historyPlays.clear()
            page.historyPlays.addAll(LocalPlayCache.filterPlays(page.playList))
            page.loadHistory()
            page.buildNotifyList()
            // ResetCallback gets 1 here and 0 in the history-only branch, so the callback can tell
            // the two paths apart.
            FeedManager.fetchFeed(page.playList!!, ResetCallback(page, 1))
        }

        // Runs after every branch once the guard passes, including the banner-only outcomes.
        MediaManager.preloadMedia(false, "AllDramaLoaded")
    }
}
