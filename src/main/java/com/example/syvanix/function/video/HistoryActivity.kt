/*
 * Shows history records in a three-column grid with a video tab and a novel tab. dataCode picks
 * the tab: 1 means novels, and any other value means videos. Its start value comes from the
 * "dataCode" intent extra, or 0 when the extra is absent. onCreate wires views, listeners and the
 * DAO, while the list is filled in onResume by loadRecords, which reads type "1" records for the
 * chosen tab and sorts them newest first. updateTabs restyles the tabs to match dataCode. onResume
 * may also show an interstitial once, controlled by the shared AlonePlayActivity.canAutoPlay flag,
 * which it then clears.
 */
package com.example.syvanix.function.video

import app.adapter.BaseItemAdapter
import ads.InterstitialAds
import app.ads.dispatch.MultiTypeListener
import app.novel.ServiceFactory
import app.player.HistoryTabClickListener
import app.player.HistoryViewFactory
import ads.mediation.LazyFactory
import ui.databinding.HistoryBinding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.BaseActivity2
import com.google.gson.Gson
import com.shortbox.drama.R

class HistoryActivity : BaseActivity2() {

    @JvmField
    var dataCode = 0
    /**
     * This is set in onCreate, so calling loadRecords before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reDao: SaveDao
    val binding by LazyFactory.create { HistoryViewFactory(this, 0).invoke() as HistoryBinding }
    val rcAdapter: BaseItemAdapter by LazyFactory.create { HistoryViewFactory(this, 1).invoke() as BaseItemAdapter }
    var gson = Gson()
    private val adTabs by LazyFactory.create { ServiceFactory(7).invoke() as InterstitialAds }

    /**
     * Calling this creates the interstitial helper on first use, because adTabs is lazy.
     */
    fun getAdTabUitss(): InterstitialAds {
        return adTabs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        adjustNavigationBar(binding.rootLayout)

        findViewById<LinearLayout>(R.id.back_layout)
            .setOnClickListener(HistoryTabClickListener(this, 0))

        // dataCode is read before updateTabs runs at the end of onCreate, so the first tab styling
        // matches the extra.
        dataCode = intent.getIntExtra("dataCode", 0)

        binding.backIcon.setBackgroundResource(getBackIconId())
        binding.titleBar.setVisibility(View.GONE)

        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.rc).layoutManager = layoutManager
        layoutManager.reverseLayout = false
        findViewById<RecyclerView>(R.id.rc).adapter = rcAdapter
        rcAdapter.itemClickListener = MultiTypeListener(this, 18)

        reDao = SaveDatabase.getDataBase(this).recordDao
        // The adapter is still unfilled at this point, because loadRecords first runs in onResume.
        if (!rcAdapter.hasData()) rcAdapter.setEmptyLayout(R.layout.no_data_layout)

        binding.videoTab.setOnClickListener(HistoryTabClickListener(this, 1))
        binding.novelTab.setOnClickListener(HistoryTabClickListener(this, 2))

        updateTabs()
    }

    fun loadRecords() {
        val list = mutableListOf<SaveShortPlay>()
        // Only one tab's records are loaded at a time, and the list is rebuilt from scratch on
        // every call.
        if (dataCode == 1) {
            val novelData = reDao.getAllNovelDataByType("1")
            list.addAll(novelData)
        } else {
            val videoData = reDao.getAllVideoDataByType("1")
            list.addAll(videoData)
        }

        // If sorting throws, the exception is dropped, and the list is shown in the order the DAO
        // returned it.
        try {
            list.sortByDescending { it.saveTime }
        } catch (e: Exception) {
        }

        rcAdapter.setItems(list)
    }

    fun updateTabs() {
        // The selected tab gets the fff_100 color and the other gets fff_80, which mirrors the
        // selection flags.
        if (dataCode == 1) {
            binding.videoTab.isSelected = false
            binding.novelTab.isSelected = true
            binding.videoTab.setTextColor(resources.getColor(R.color.fff_80))
            binding.novelTab.setTextColor(resources.getColor(R.color.fff_100))
        } else {
            binding.videoTab.isSelected = true
            binding.novelTab.isSelected = false
            binding.videoTab.setTextColor(resources.getColor(R.color.fff_100))
            binding.novelTab.setTextColor(resources.getColor(R.color.fff_80))
        }
    }

    override fun onResume() {
        super.onResume()
        loadRecords()
        // The flag is cleared right after the ad call, so later resumes show no ad until the flag
        // is set to true again.
        if (AlonePlayActivity.canAutoPlay) {
            adTabs.showInterstitialAd(
                this,
                1,
                AlonePlayActivity.dramaIdText
            )
            AlonePlayActivity.canAutoPlay = false
        }
    }

    companion object {
        /** The tab shown first. */
        const val DEFAULT_TAB = 0
    }
}
