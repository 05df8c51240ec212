/*
 * Builds the combined play list for the home feed and attaches it to the shared FeedManager state.
 * run first places plays from LocalPlayCache ahead of the supplied plays when
 * MainActivity.isLoadMyPtVideo is set, then drops every id listed in MainActivity.noShowIds. It
 * picks a random GIF entry whose drama matches a listed play, reports it, and links each
 * FeedManager.allVideos entry to its play. After sorting, it appends entries for unlinked plays,
 * keeps only linked videos and calls categorizeVideos. hasPending turns true once plays exist and
 * false on failure or an empty feed, and requesting is cleared before onComplete runs on the main
 * thread.
 */
package app.home2

import ads.reporting.AdEventReporter
import comparators.MultiTypeComparator
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.videoPlay.tryLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdLayoutHolder(private val plays: List<ShortPlay>, private val onComplete: () -> Unit) {

    /**
     * Each stage has its own try, so a failure in a later stage keeps what earlier stages built;
     * every catch here only resets hasPending or does nothing.
     */
    suspend fun run() {
        try {

            val languageCode = FeedManager.currentLocale
            val playList: MutableList<ShortPlay> = java.util.ArrayList<ShortPlay>()
            val systemIds: MutableList<Long> = java.util.ArrayList<Long>()
            if (MainActivity.isLoadMyPtVideo) {
                try {
                    // Cached entries go first so they precede the supplied plays in playList;
                    // their ids are kept in systemIds so the loop over plays skips the same ids.
                    for (sourceBean in LocalPlayCache.sourceBeans) {
                        val ssyste = sourceBean.ssyste ?: continue
                        val systemDramaId = ssyste.tryLong()
                        // Some system entries are skipped when a specific drama is already in the list
                        val outOfBoundsDramaId =
                            if (systemDramaId == 90004L) 101908L else if (systemDramaId == 90005L) 101854L else if (systemDramaId == 90003L) 101957L else if (systemDramaId == 90025L) 101032L else null
                        // When no mapping applies, outOfBoundsDramaId is null, no play matches it,
                        // and the cached entry is kept.
                        val exists = plays.any { it.id == outOfBoundsDramaId }
                        if (!exists) {
                            systemIds.add(systemDramaId)
                            playList.add(sourceBean.getShortPlayBean())
                        }
                    }
                } catch (e: Exception) {
                }
            }
            for (play in plays) {
                val exists = systemIds.contains(play.id)
                if (!exists) {
                    playList.add(play)
                }
            }
            // noShowIds is split on runs of non-digits and compared as strings, so "12, 34"
            // excludes the plays with ids 12 and 34.
            if (MainActivity.noShowIds.length > 0) {
                val list = java.util.ArrayList<ShortPlay>()
                for (play in playList) {
                    // Any play whose id is listed in MainActivity.noShowIds is dropped from the
                    // merged list.
                    val contains = MainActivity.noShowIds.split(Regex("\\D+")).contains(play.id.toString())
                    if (!contains) {
                        list.add(play)
                    }
                }
                playList.clear()
                playList.addAll(list)
            }
            try {
                val shows: MutableList<VideoSetConfigBean.GifBean> = java.util.ArrayList<VideoSetConfigBean.GifBean>()
                for (gif in FeedManager.resultList) {
                    // With an empty playList no GIF is chosen, and gifConfig keeps its previous
                    // value.
                    if (playList.isEmpty()) continue
                    val shouldAdd = playList.any {
                        it.id == gif.drama_id
                    }
                    if (shouldAdd) {
                        shows.add(gif)
                    }
                }
                if (shows.isNotEmpty()) {
                    val newInt =
                        java.util.Random().nextInt(shows.size)
                    FeedManager.gifConfig = shows.get(if (newInt >= shows.size) 0 else newInt)
                    // A missing drama_id is reported as 0.
                    val drama_id = FeedManager.gifConfig?.drama_id ?: 0
                    AdEventReporter.trackEvent(
                        "home",
                        Pair("home", "home_for_you_gif_show"),
                        Pair("drama_id", drama_id.toLong()),
                    )
                }
                var needsList: MutableList<Long> = java.util.ArrayList<Long>()
                for (video in FeedManager.allVideos) {
                    val gifmatchBean = video.drama_id
                    // Every video with a drama_id is cached under that id, whether or not a play
                    // matches it.
                    if (gifmatchBean != null) FeedManager.cachedVideos.put(gifmatchBean.toLong(), video)
                    val tempBean = if (gifmatchBean == null) null
                    else playList.firstOrNull { it.id == gifmatchBean.toLong() }
                    if (tempBean != null) {
                        // Plays in these languages matching the user's language get a score boost
                        val isLang =
                            "pt,ko,ja".contains(tempBean.language ?: "", false)
                        if (isLang && ((tempBean.language ?: "") == languageCode)) {
                            video.all_score = 1000 + (video.all_score?:0F)
                        }
                        video.playBean = tempBean
                        needsList.add(tempBean.id)
                    }
                }

                // Sorting runs before unmatched plays are appended, so those new entries stay at
                // the end of allVideos.
                java.util.Collections.sort(FeedManager.allVideos, MultiTypeComparator(15))
                val size = playList.size
                if (size > 0) {
                    // The distinct count skips the scan when every play is already linked; with 5
                    // plays and 3 distinct linked ids, 2 new entries are appended.
                    if (needsList.distinct().size < playList.size) {
                        val iterator = playList.iterator()
                        while (iterator.hasNext()) {
                            val play = iterator.next()
                            val needsListContains =
                                needsList.contains(play.id)
                            if (!needsListContains) {
                                FeedManager.allVideos.add( LocalVideoBean(play.id,
                                    "KEE_NEW_TYPE", "无", 1.0f, 1, play))
                            }
                        }
                    }
                    // Set whenever playList has plays, even if no video was linked beforehand.
                    FeedManager.hasPending = true
                }
            } catch (e: Exception) {
            }
            try {
                // Only videos carrying a playBean are kept; if none do, allVideos is left as it
                // was rather than emptied.
                var needsListIdList: MutableList<LocalVideoBean> =
                    java.util.ArrayList<LocalVideoBean>()
                val allVideosIterator = FeedManager.allVideos.iterator()
                while (allVideosIterator.hasNext()) {
                    val video = allVideosIterator.next()
                    if (video.playBean != null) needsListIdList.add(video)
                }
                if (needsListIdList.size > 0) {
                    FeedManager.allVideos.clear()
                    FeedManager.allVideos.addAll(needsListIdList)
                }
                // An empty feed clears hasPending so callers don't treat it as ready.
                if (FeedManager.allVideos.size <= 0) {
                    FeedManager.hasPending = false
                }
                FeedManager.categorizeVideos(FeedManager)
            } catch (e: Exception) {
                FeedManager.hasPending = false
            }
        } catch (e: Exception) {
            FeedManager.hasPending = false
        }
        // Cleared after all stages, including failed ones, so a new request can start.
        FeedManager.requesting = false
        // The callback is switched to the main dispatcher because FeedManager has already been
        // updated on the calling context.
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
