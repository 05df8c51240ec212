/*
 * Runs the search screen: it shows a recommended list, a search history list and live results, all
 * drawn from MainActivity.comAllList. onCreate wires views and click listeners and fills the
 * recommended list from config ids, then shows or hides the history through updateEmptyView.
 * setData filters the catalogue by the typed keyword, and openPlayFromSearch hands a chosen play
 * to AlonePlayActivity as JSON. Playback sets the static AlonePlayActivity flags, which onResume
 * reads to show an interstitial ad once.
 */
package com.example.syvanix.function.video

import app.player.SearchClickListener
import app.player.SearchItemClickListener
import app.player.ShortPlayCardAdapter
import app.player.ShortPlayItemProvider
import app.player.TitleAdapter
import app.config.GlobalState
import config.LocalConfig
import app.config.RemoteConfigReader
import app.home2.LocalPlayCache
import app.ads.adapter.AdLayoutHolder
import app.dialog2.ClearHistoryDialog
import ads.InterstitialAds
import ads.reporting.AdEventReporter
import ui.binding.SearchBinding

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.view.MyAutoRcLayoutManager
import com.google.gson.Gson
import com.shortbox.drama.R

import java.util.Locale

class SearchActivity : BaseActivity2() {
    private val adHelperLazy by lazy { InterstitialAds() }
    val pageLoaderLazy by lazy { ClearHistoryDialog() }
    /** The search history: the last five terms, newest first. */
    private val resultListLazy by lazy { mutableListOf<String>() }
    private val bindingLazy by lazy { SearchBinding.inflate(layoutInflater) }
    private val searchAdapterLazy by lazy { ShortPlayItemProvider(R.layout.item_ser_layout, 0) }
    val recommendAdapterLazy by lazy { ShortPlayCardAdapter(R.layout.item_ser_tj_layout, 0) }

    val historyAdapterLazy by lazy { TitleAdapter(R.layout.item_search_hist_layout, 0) }
    var gson: Gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created lazily on first getBinding(), so every later call reuses this
        // same inflated view tree.
        setContentView(getBinding().rootLayout)
        // Records a "show" page event; drama_id is sent as "0" because no play is involved yet.
        trackSearchEvent(0, 0L)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content is not drawn under the status or
            // navigation bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        getBinding().titleText.setBackgroundResource(getBackIconId())
        getBinding().textOne.setBackgroundResource(R.mipmap.ser_log)
        getBinding().textThree.visibility = View.GONE

        // The number passed to each listener selects which action it performs; the same class
        // serves all four views.
        getBinding().textTwo.setOnClickListener(SearchClickListener(this, 3))

        getBinding().secondList.layoutManager = LinearLayoutManager(this)
        getBinding().secondList.adapter = getSearchAdapter()

        getSearchAdapter().itemClickListener =
            SearchItemClickListener(this, 2)

        getBinding().subtitleText.setOnClickListener(SearchClickListener(this, 0))

        getBinding().thirdList.layoutManager = LinearLayoutManager(this)
        getBinding().thirdList.adapter = recommendAdapterLazy

        recommendAdapterLazy.itemClickListener =
            SearchItemClickListener(this, 0)

        getBinding().titleText.setOnClickListener(SearchClickListener(this, 1))

        val layoutManager = MyAutoRcLayoutManager().apply {
            // Auto-measure lets the RecyclerView size itself from its children, which a
            // wrap_content history list needs.
            setAutoMeasureEnabled(true)
        }
        getBinding().firstList.layoutManager = layoutManager
        getBinding().firstList.adapter = historyAdapterLazy

        getBinding().infoText.setOnClickListener(SearchClickListener(this, 2))

        historyAdapterLazy.itemClickListener =
            SearchItemClickListener(this, 1)


        pageLoaderLazy.holder = AdLayoutHolder(this, 13)

        val search_recommend1 = RemoteConfigReader.getVideoSetConfig()?.search_recommend

        val drama_first = mutableListOf<ShortPlay>()

        val localRecommend = LocalConfig.getString("search_recommend")
        // A non-null local value wins even when it is empty, and an empty or missing value then
        // falls back to the fixed id list rather than to the remote config.
        val sourceStr = localRecommend
            ?: RemoteConfigReader.getVideoSetConfig()?.search_recommend
        val ids = if (!sourceStr.isNullOrEmpty()) {
            sourceStr.split(",")
        } else {
            listOf("101057","101055","101006","101026")
        }
        // Each piece is compared with id.toString() exactly, so the result keeps the config order
        // and skips ids absent from the catalogue, e.g. "101055,999" yields only play 101055 if it
        // is loaded.
        ids.forEach { idStr ->
            MainActivity.comAllList.find { it.id.toString() == idStr }?.let {
                drama_first.add(it)
            }
        }
        recommendAdapterLazy.updateData(drama_first)
        updateEmptyView()

    }

    /**
     * Callers that change the list returned by getResultList must call this again, since the
     * adapter and the section visibility are only refreshed here.
     */
    fun updateEmptyView() {
        historyAdapterLazy.updateData(getResultList())
        if (getResultList().size > 0) {
            getBinding().constraintLayout.visibility = View.VISIBLE
        } else {
            getBinding().constraintLayout.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        GlobalState.subtitle = "search_page"
        // The flag is cleared right after showing, so later resumes show no further ad until it is
        // set again.
        if (AlonePlayActivity.canAutoPlay) {
            adHelperLazy.showInterstitialAd(this, 1, AlonePlayActivity.dramaIdText)
            AlonePlayActivity.canAutoPlay = false
        }
    }

    fun setData() {
        val result = mutableListOf<ShortPlay>()
        // Trimmed and lowercased, and each field below is also lowercased with Locale.ROOT, so
        // matching ignores case, e.g. "Love" matches a title "LOVE Story".
        val keyword = getBinding().searchField.text.toString().trim().lowercase()

        // The empty layout is installed only once and then shown by the adapter whenever the
        // result list is empty.
        if (!getSearchAdapter().hasEmptyView()) {
            getSearchAdapter().setEmptyLayout(R.layout.no_data_layout)
        }
        // A blank query hides the results, shows the default section and clears any previous
        // results.
        if (keyword.isEmpty()) {
            getBinding().secondList.visibility = View.GONE
            getBinding().linearLayout.visibility = View.VISIBLE
            getSearchAdapter().updateData(result)
            return
        }
        getBinding().secondList.visibility = View.VISIBLE
        getBinding().linearLayout.visibility = View.GONE
        // 搜索名称
        val seriesNameList = mutableListOf<ShortPlay>()
        // 搜索简介
        val descriptionList = mutableListOf<ShortPlay>()
        // 搜索分类
        val categoryList = mutableListOf<ShortPlay>()

        // 在ShortPlay列表中筛选匹配的子项
        MainActivity.comAllList.forEach { shortPlay ->
            if (LocalPlayCache.isLimited(shortPlay.id)) {
                return@forEach
            }
            if (shortPlay.title.lowercase(Locale.ROOT)
                    .contains(keyword, ignoreCase = false)
            ) {
                seriesNameList.add(shortPlay)
            }
            if (shortPlay.desc.lowercase(Locale.ROOT)
                    .contains(keyword, ignoreCase = false)
            ) {
                descriptionList.add(shortPlay)
            }
            // A play can be added once per matching category; the merge below removes those
            // repeats.
            shortPlay.categories.forEach { category ->

                if (category.name.lowercase(Locale.ROOT)
                        .contains(keyword, ignoreCase = false)
                ) {
                    categoryList.add(shortPlay)

                }
            }
        }

        // Merging appends description matches, then category matches, after title matches,
        // skipping any play already present, e.g. play A matching title and description and play B
        // matching only category gives [A, B].
        descriptionList.forEach { shortPlay ->
//            不存在的时候
            if (!seriesNameList.contains(shortPlay)) {
                seriesNameList.add(shortPlay)
            }
        }
        categoryList.forEach { shortPlay ->
//            不存在的时候
            if (!seriesNameList.contains(shortPlay)) {
                seriesNameList.add(shortPlay)
            }
        }
        getSearchAdapter().updateData(seriesNameList)

    }

    /**
     * Returns the live list itself, not a copy.
     */
    fun getResultList(): MutableList<String> {
        return resultListLazy

    }

    fun getBinding(): SearchBinding {
        return bindingLazy
    }

    fun getSearchAdapter(): ShortPlayItemProvider {
        return searchAdapterLazy
    }

    /**
     * The static fromSource is set before startActivity so the player can read it when it starts.
     */
    fun openPlayFromSearch(shortPlay: ShortPlay) {
        AlonePlayActivity.fromSource = "search"
        // The whole play is serialized into the "json" extra, so the player can rebuild it without
        // looking it up again.
        val jsonStr = gson.toJson(shortPlay, ShortPlay::class.java)
        val intent = Intent(this, AlonePlayActivity::class.java)
        intent.putExtra("json", jsonStr)
        startActivity(intent)
        AdEventReporter.trackEvent(
            "search",
            *arrayOf(
                Pair("search", "search_click"),
                Pair("drama_id", shortPlay.id.toString())
            )
        )
    }

    companion object {
        /** The list shown first. */
        @JvmField
        val defaultIndex = 0

        /**
         * @param type 0展示，1点击搜索结果，其他为点击推荐
         * @param id 短剧id
         */
        @JvmStatic
        fun trackSearchEvent(type: Int, id: Long) {
            // Any type other than 0 or 1 is reported as a recommendation click.
            val action = when (type) {
                0 -> "show"
                1 -> "click_search_drama"
                else -> "click_recommend_drama"
            }
            AdEventReporter.trackEvent(
                "search_page",
                *arrayOf(
                    Pair("action", action),
                    Pair("drama_id", id.toString())
                )
            )
        }


    }
}
