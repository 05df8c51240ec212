/*
 * Builds a return screen that offers up to three randomly chosen short dramas as pages in a pager.
 * onCreate takes candidate ids from local config, then remote config, then a built-in list. It
 * drops the drama passed as "videoId" and keeps the matching entries of MainActivity.comAllList.
 * Each picked drama gets a ShortPlayDetailFragment and an entry in dataList, so fragmentList and
 * dataList share indices and currentIndex points into both. toPlayVideo reports the click, sends
 * dataList[currentIndex] as JSON to AlonePlayActivity and finishes after a delay. clearAp halts
 * playback in the attached fragments.
 */
package com.example.syvanix.function.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import ui.binding.TextPagerBinding
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.home.MainActivity
import com.google.gson.Gson
import com.shortbox.drama.R
import config.DramaUtil
import app.config.RemoteConfigReader
import config.LocalConfig
import app.home2.FeedManager
import app.home2.LocalPlayCache
import java.util.Random
import app.player.BackVideoClickListener
import app.player.Clock2
import app.player.PageChangeDispatcher
import app.player.PagerFragmentAdapter
import app.player.ShortPlayDetailFragment
import app.player.BackVideoShowBindingFactory
import ads.reporting.AdEventReporter

class BackVideoShowActivity : BaseActivity2() {

    /**
     * Created in onCreate; it is null before that.
     */
    private var pagerAdapter: PagerFragmentAdapter? = null
    @JvmField
    var currentIndex = 0
    val gson = Gson()

    val binding: TextPagerBinding by lazy { BackVideoShowBindingFactory(this, 0).invoke() as TextPagerBinding }
    /**
     * Falls back to 0 when no "videoId" extra is passed. In that case nothing is filtered out below.
     */
    private val currentDramaId by lazy { intent.getLongExtra("videoId", 0L) }
    @JvmField
    val dataList: ArrayList<ShortPlay> = ArrayList()

    // 播放请求标记，防止重复跳转
    private var isPlayRequested = false

    /**
     * Filled in onCreate in the same order as dataList.
     */
    private val fragmentList = ArrayList<Fragment>()

    fun getFrglist(): List<Fragment> {
        return fragmentList
    }

    /**
     * Acts only on fragments that are currently added and are ShortPlayDetailFragment. Null-safe
     * calls skip a missing detailFragment or localPlayer, and onPause is invoked directly.
     */
    fun clearAp(){
        for (i in fragmentList){
            if (i.isAdded && i is ShortPlayDetailFragment){
                i.detailFragment?.pausePlay()
                i.detailFragment?.stopPlay()
                i.localPlayer?.pausePlayer()
                i.onPause()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        DramaUtil.setForceStrongUserMap()
        binding.textOne.setBackgroundResource(getBackIconId())
        findViewById<View>(R.id.content).setBackgroundResource(R.mipmap.back_v_bg_1)
        binding.textTwo.setBackgroundResource(R.mipmap.back_v_bg_2)

        val vpAdapter = PagerFragmentAdapter(this, 2)
        pagerAdapter = vpAdapter

        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = pagerAdapter
        binding.pager.setPageTransformer(Clock2(0))

        isPlayRequested = false  // 重置播放请求标记
        dataList?.clear()
        // A value of 0, 1 or 2 picks one of three header strings.
        val random = Random().nextInt(3)
        when(random){
            0 -> binding.textEight.text =  resources.getString(R.string.hot_video)
            1 -> binding.textEight.text =  resources.getString(R.string.all_see)
            else -> {
                binding.textEight.text =  resources.getString(R.string.your_like)
            }
        }
        // A local value wins. The config value is read only when the local value is null. An
        // empty string skips the config and goes straight to the built-in list.
        var valuesv = LocalConfig.getString("return_recommend")
        if (valuesv == null) {
            val quickSearch = RemoteConfigReader.getVideoSetConfig()
            valuesv = quickSearch?.return_recommend
        }
        val pageList = if (!valuesv.isNullOrEmpty()) {
            // Entries are not trimmed, so a space after a comma keeps that entry from matching any
            // id.
            valuesv.split(",")
        } else {
            listOf("101608", "101507", "101564", "101049", "101016", "101013", "101655", "101023", "101085", "101605")
        }
        // The comparison is on strings, because the ids here are text.
        val resultList = pageList.filterNot { it == currentDramaId.toString() }
        val filteredList: ArrayList<ShortPlay> = MainActivity.comAllList.filterTo(ArrayList()) { item ->
            // 检查 resultList 中是否包含 item 的 ID
            item.id.toString() in resultList
        }
        var showduan =  arrayListOf<ShortPlay>()
        try {
            // Each index is drawn against the list as it shrinks, so the three picks are distinct.
            // For example, with 5 items, "one" is in 0..4, "two" is in 0..3 after one removal, and
            // "three" is in 0..2. With three or fewer items, all are taken in list order.
            if(filteredList.size >3){
                val one = Random().nextInt(filteredList.size)
                val two = Random().nextInt(filteredList.size-1)
                val three = Random().nextInt(filteredList.size-2)
                showduan.add(filteredList[one])
                filteredList.removeAt(one)
                showduan.add(filteredList[two])
                filteredList.removeAt(two)
                showduan.add(filteredList[three])
                filteredList.removeAt(three)
            }else {
                showduan.addAll(filteredList)
            }
        }catch (e:Exception){
            showduan.addAll(filteredList)
        }
        dataList?.clear()

        // Only the first three candidates become pages, even if the fallback above added more.
        for (i in 0..2){
            if (showduan.size > i ){
                val fun_frag = ShortPlayDetailFragment()
                val bu = Bundle()
                bu.putParcelable("data",showduan[i])
                fun_frag.arguments =  bu
                fragmentList.add(fun_frag)
                dataList?.add(showduan[i])
            }
        }
        // With no candidates the screen closes, but the show event below is still reported.
        if (fragmentList.size == 0){
            finish()
        } else {
            pagerAdapter?.apply {
                fragments.clear()
                fragments.addAll(fragmentList)
                // 通知适配器数据已经改变
                notifyDataSetChanged()
            }

            // With three pages, the middle one starts selected and its title is shown. With fewer
            // pages, the index stays 0 and textFour is not set here.
            if(fragmentList.size >= 3){
                currentIndex = 1
                binding.pager.setCurrentItem(currentIndex)
                binding.textFour.text = dataList?.get(currentIndex)?.title ?: ""
            }
            binding.pager.registerOnPageChangeCallback(PageChangeDispatcher(this, 0))

            binding.textFive.setOnClickListener(BackVideoClickListener(this, 0))

            binding.textSix.setOnClickListener(BackVideoClickListener(this, 1))

            binding.textOne.setOnClickListener(BackVideoClickListener(this,2))

            binding.textSeven.setOnClickListener(BackVideoClickListener(this, 3))
        }
        AdEventReporter.trackEvent("drama_event", "action" to "return_show")

    }

    override fun onDestroy() {
        super.onDestroy()
        clearAp()
    }

    override fun onResume() {
        super.onResume()
        DramaUtil.setForceNoAppOpenUserMap()
    }

    fun toPlayVideo() {
        // 在开始播放前检查状态
        if (isPlayRequested) {
            return
        }

        // Guards against an index outside dataList.
        if (currentIndex < 0 || dataList.size <= currentIndex) {
            return
        }

        isPlayRequested = true

        // Playback in the pager fragments is stopped before the player screen starts.
        clearAp()

        AlonePlayActivity.fromSource = "return"
        val item = dataList[currentIndex]
        val playItem = gson.toJson(item, ShortPlay::class.java)
        val adItem = item.categories
        var drama_type = "own"
        // A non-empty categories list reports the drama as "pangle"; otherwise it is reported as
        // "own".
        if (adItem != null && adItem.size > 0){
            drama_type = "pangle"
        }
        // When no feed video matches the id, both type fields are reported as empty strings.
        val video =  FeedManager.findVideoByDramaId(item.id)

        var primary_type = ""
        primary_type = video?.primary_type ?: ""
        var secondary_type = ""
        secondary_type = FeedManager.findVideoByDramaId(item.id)?.secondary_type ?: ""
        val resultParams = arrayOf(
            "action" to "return_click",
            "drama_id" to (item.id).toString(),
            "primary_type" to primary_type,
            "secondary_type" to secondary_type,
            "drama_type" to drama_type,
            "drama_language" to item.language.orEmpty(),
            "drama_limit" to LocalPlayCache.getLimitLabel(item.id),
        )
        AdEventReporter.trackEvent("drama_event", *resultParams)

        val intent = Intent(this, AlonePlayActivity::class.java)

        intent.putExtra("json", playItem)
        startActivity(intent)
        // The finish is delayed by 300 ms through a post on textSeven. isPlayRequested stays true
        // meanwhile, so repeated taps in that window do nothing.
        binding.textSeven.postDelayed({
            finish()
        }, 300)
    }

    companion object {
        const val START_INDEX = 0
    }
}
