/*
 * Builds a three-column grid of up to nine videos recommended after the drama identified by endId.
 * onCreate sets up the list and click handlers, then reads type "1" records from the local
 * database. It keeps the FeedManager.allVideos entries that share a secondary type with scdType
 * and are not endId, not in those records and not limited by LocalPlayCache. Short results are
 * topped up from the feed in feed order, and longer ones are cut to nine. It then hands the list
 * to the adapter and reports a show event with the drama id.
 */
package com.example.syvanix.function.video

import app.adapter.BaseItemAdapter
import app.ads.dispatch.MultiTypeListener
import kotlin.Pair as EventParam
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.listener.ClickListenerAdapter
import app.player.EndRecommendActivityProvider
import ads.reporting.AdEventReporter
import ads.mediation.LazyFactory
import ui.binding.RecyclerBinding

import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.function.BaseActivity2
import com.google.gson.Gson
import com.shortbox.drama.R

class EndRecommendActivity : BaseActivity2() {

    companion object

    private val gson = Gson()
    /**
     * Each lazy value comes from EndRecommendActivityProvider with a different index and is cast
     * on first access, so a value of the wrong type throws ClassCastException at that point.
     */
    private val binding by LazyFactory.create { EndRecommendActivityProvider(this, 0).invoke() as RecyclerBinding }
    val rcAdapter: BaseItemAdapter by LazyFactory.create { EndRecommendActivityProvider(this, 1).invoke() as BaseItemAdapter }
    val scdType: String by LazyFactory.create { EndRecommendActivityProvider(this, 2).invoke() as String }
    val endId: Long by LazyFactory.create { EndRecommendActivityProvider(this, 3).invoke() as Long }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // The listener returns the insets untouched, so R.id.main applies no inset padding of its
        // own here.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { _, insets ->
            insets
        }
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerList.layoutManager = layoutManager
        // Without reverse layout the grid fills from the top.
        layoutManager.reverseLayout = false
        binding.recyclerList.adapter = rcAdapter
        rcAdapter.itemClickListener = MultiTypeListener(this, 17)
        binding.linearLayout.setOnClickListener(ClickListenerAdapter(this, 4))

        // These records are read before filtering so that dramas already present in them can be
        // left out.
        val savedRecord = SaveDatabase.getDataBase(this).recordDao.getAllDataByType("1")

        // Videos sharing a secondary type, except the finished drama, saved and limited ones
        var videos = FeedManager.allVideos.filter { bean ->
            val isSaved = savedRecord.any { it.id == bean.drama_id }
            // Each bean is checked against every saved record, so cost grows with feed size times
            // record count.
            if (bean.drama_id == endId || isSaved) return@filter false
            if (LocalPlayCache.isLimited(bean.drama_id)) return@filter false
            val types = bean.secondary_type?.split(",") ?: return@filter false
            if (types.isEmpty()) return@filter false
            // This is a substring test against scdType: secondary_type "Romance,CEO" with scdType
            // "CEO,Revenge" skips "Romance", matches "CEO" and keeps the video.
            val matchedType = types.firstOrNull { scdType.contains(it) }
            !matchedType.isNullOrEmpty()
        }
        // Top the list up to 9 entries with other videos
        if (videos.size < 9) {
            // For example, four matches give countNeed 5, so at most five more feed videos are
            // appended.
            var countNeed = 9 - videos.size
            for (bean in FeedManager.allVideos) {
                if (countNeed <= 0) break
                // The only test here is that the drama_id is not already in the list, so the
                // exclusions above are not applied again.
                if (videos.none { it.drama_id == bean.drama_id }) {
                    videos = videos + bean
                    countNeed--
                }
            }
        } else {
            // With nine or more matches the first nine in feed order are kept.
            videos = videos.subList(0, 9)
        }

        rcAdapter.setItems(videos)
        // EventParam is kotlin.Pair under an alias, so each argument is a key and value pair.
        AdEventReporter.trackEvent(
            "drama_end_recommend",
            EventParam("action", "show"),
            EventParam("drama_id", endId.toString())
        )
    }
}
