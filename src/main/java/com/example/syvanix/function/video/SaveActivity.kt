/*
 * Lists saved records (type "2") in a vertical list with video and novel tabs, grouped by day.
 * dataCode selects the tab as in the history screen: 1 means novels, and anything else means
 * videos. It starts at 0 because this class does not read it from the intent. onCreate wires
 * views, the DAO and child click handling for the play and save views. loadRecords runs on every
 * resume: it sorts records newest first and sets isShowTIme on the first record of each calendar
 * day. onResume can also show the interstitial once, based on AlonePlayActivity.canAutoPlay.
 */
package com.example.syvanix.function.video

import app.ads.dispatch.MultiTypeListener
import app.novel.ServiceFactory
import app.player.SaveActivityProvider
import app.player.SaveAdapter
import ui.binding.SaveBinding
import ads.InterstitialAds
import app.player.SaveClickListener
import ads.mediation.LazyFactory

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.BaseActivity2
import com.google.gson.Gson
import com.shortbox.drama.R

import java.text.SimpleDateFormat
import java.util.Calendar

class SaveActivity : BaseActivity2() {

    /**
     * The formatter and calendar are shared by every loadRecords call and use the default locale
     * and time zone, so day boundaries follow the device setting.
     */
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    var cal: Calendar = Calendar.getInstance()

    @JvmField
    var dataCode = 0
    private lateinit var reDao: SaveDao
    val binding by LazyFactory.create { SaveActivityProvider(this, 0).invoke() as SaveBinding }
    private val adTabs by LazyFactory.create { ServiceFactory(9).invoke() as InterstitialAds }
    /**
     * The adapter is resolved lazily through SaveActivityProvider index 1 and cast to SaveAdapter
     * on first access.
     */
    val rcAdapter: SaveAdapter by LazyFactory.create { SaveActivityProvider(this, 1).invoke() as SaveAdapter }
    var gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { _, insets ->
            insets
        }
        findViewById<LinearLayout>(R.id.back_layout)
            .setOnClickListener(SaveClickListener(this, 0))
        binding.backIcon.setBackgroundResource(getBackIconId())
        binding.titleBar.setVisibility(View.GONE)
        val layoutManager = LinearLayoutManager(this)
        val rv = findViewById<RecyclerView>(R.id.rc)
        rv.layoutManager = layoutManager
        rv.adapter = rcAdapter
        // The play and save view ids are registered with the adapter before its child click
        // listener is set.
        rcAdapter.childViewIds.add(R.id.play)
        rcAdapter.childViewIds.add(R.id.save)
        rcAdapter.childClickListener = MultiTypeListener(this, 20)
        // reDao is lateinit, so it must be assigned here before onResume calls loadRecords.
        reDao = SaveDatabase.getDataBase(this).recordDao
        if (!rcAdapter.hasData()) {
            rcAdapter.setEmptyLayout(R.layout.no_data_layout)
        }
        binding.videoTab.setOnClickListener(SaveClickListener(this, 1))
        binding.novelTab.setOnClickListener(SaveClickListener(this, 2))
        updateTabs() // 初始化选中状态
    }

    fun updateTabs() { // 0=视频, 1=小说
        if (dataCode == 1) {
            binding.videoTab.isSelected = false
            binding.novelTab.isSelected = true
            binding.videoTab.setTextColor(resources.getColor(R.color.fff_80))
            binding.novelTab.setTextColor(resources.getColor(R.color.fff_100))
        } else {
            // 默认或点开视频
            binding.videoTab.isSelected = true
            binding.novelTab.isSelected = false
            binding.videoTab.setTextColor(resources.getColor(R.color.fff_100))
            binding.novelTab.setTextColor(resources.getColor(R.color.fff_80))
        }
    }

    fun loadRecords() {
        val list = mutableListOf<SaveShortPlay>()
        if (dataCode == 1) {
            val novelData = reDao.getAllNovelDataByType("2")
            list.addAll(novelData)
        } else {
            val videoData = reDao.getAllVideoDataByType("2")
            list.addAll(videoData)
        }
        // Sorting first makes records from the same day contiguous, which the grouping loop below
        // depends on.
        list.sortByDescending { it.saveTime }
        // time holds the formatted day of the previous record.
        var time = ""
        val it1: Iterator<SaveShortPlay> = list.iterator()
        while (it1.hasNext()) {
            val bean = it1.next()
            // The shared calendar is moved to each record's saveTime, and its date is then
            // formatted to a day string.
            cal.timeInMillis = bean.saveTime
            val t = formatter.format(cal.getTime())
            // For example, three records where the first two share a day and the third is from the
            // day before get true, false and true.
            if (time != t) {
                bean.isShowTIme = true
                time = t
            } else {
                bean.isShowTIme = false
            }
        }
        rcAdapter.setItems(list)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume brings in records saved or removed while this screen was in
        // the background.
        loadRecords() // 每次恢复都刷新数据
        if (AlonePlayActivity.canAutoPlay) {
            adTabs.showInterstitialAd(
                this,
                1,
                AlonePlayActivity.dramaIdText
            )
            // Clearing the flag after the call limits the interstitial to one show per time the
            // flag is set.
            AlonePlayActivity.canAutoPlay = false
        }
    }

    companion object {
        /** The tab shown first. */
        const val DEFAULT_TAB = 0
    }
}
