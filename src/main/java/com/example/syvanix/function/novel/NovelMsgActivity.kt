/*
 * Shows one novel's detail page: it fetches the book by `bookid`, lists its chapters, toggles a
 * favourite record and opens the reader for a chosen chapter. Chapter access is tracked per book
 * in a `SaveAdBean` whose `lockIdIndex` is a comma-separated list of unlocked chapter positions.
 * `loadAdData` seeds that list on first visit and `setOnReward` extends it. Clicking a locked
 * chapter stores it in `pendingChapter`, which is unlocked and reopened through a reward video, or
 * at once when `MainActivity.adIsOpen` is false. `onResume` reloads the unlock list, the favourite
 * and reading records and the adapters, so the page matches what the reader changed.
 */
package com.example.syvanix.function.novel

import com.example.syvanix.view.adapter.NovelZjAdapter
import ads.AdActivityHelper
import ads.RewardAdCallback
import ads.RewardVideoManager as AdRewardUtils
import ads.InterstitialAdManager as AdTabHelper
import ads.reporting.AdEventReporter as AnalyticsEvents
import com.example.syvanix.bean.SaveAdBean
import com.example.syvanix.bean.SaveAdDao
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.novel.NovelDetailsBean
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.home.MainActivity
import com.shortbox.drama.R
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.example.syvanix.databinding.ActivityNovelMsgBinding
import app.dialog2.LoadingDialogManager
import reader.BookListFetcher
import app.novel.NovelPager
import app.config.AppPrefs
import app.config.GlobalState
import java.util.regex.Pattern

/**
 * Reading progress is stored as a `SaveDao` record of type "1" and the favourite as type "2", both
 * keyed by `bookid`; unlock state is kept separately through `SaveAdDao`.
 */
class NovelMsgActivity : BaseActivity2() {

    /**
     * These static flags outlive the activity, so other screens can set or read them before this
     * page is created or after it is gone.
     */
    companion object {
        /**
         * `from` and `contentName` are sent only with the "novels_detail" show event in
         * `onResume`.
         */
        var from = ""
        /**
         * Set to true in `onCreate` and not cleared anywhere in this class.
         */
        var isCreated = false
        var contentName = ""
        /** Set when a novel detail screen closes; the main screen may then show its back interstitial. */
        var returnedFromNovel = false
    }

    /**
     * Lazy, so the inflated layout is created on first access; `onCreate` makes that access
     * through `setContentView`.
     */
    val binding: ActivityNovelMsgBinding by lazy {
        ActivityNovelMsgBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until `BookListFetcher` returns, and it is also set to null when the fetch fails;
     * the save button does nothing while it is null.
     */
    @JvmField
    var detailsBean: NovelDetailsBean? = null
    /**
     * Filled once by the fetch callback; list positions are the chapter numbers used in
     * `lockIdIndex`, so their order must match the server list.
     */
    @JvmField
    val chapterList = arrayListOf<NovelZjBean>()
    /**
     * `zjAdapter` serves the bottom-sheet chapter list and `chapterAdapter` the inline list; both
     * must be refreshed together when unlock state changes.
     */
    val zjAdapter by lazy { NovelZjAdapter() }
    val chapterAdapter by lazy { NovelZjAdapter() }
    /**
     * Favourite record (type "2"); non-null means the book is saved.
     */
    @JvmField
    var playRecord: SaveShortPlay? = null
    /**
     * Reading record (type "1"); its `seeIndex` picks the chapter the play button opens.
     */
    @JvmField
    var lastRecord: SaveShortPlay? = null

    var seeIndexs: MutableList<String> = mutableListOf() //可看的章id
    /**
     * Chapter waiting to be unlocked; the reward callback reads it so it can unlock that chapter
     * and reopen it.
     */
    var pendingChapter: NovelZjBean? = null
    private var isPageResumed = false

    // 广告相关
    private val adHelper by lazy { AdActivityHelper() }
    val adUtils by lazy { AdRewardUtils() }
    val adTabUitss by lazy { AdTabHelper() }
    /**
     * Cached unlock row for this book; `onChapterClick` returns without doing anything while it is
     * null.
     */
    var adBean: SaveAdBean? = null
    var adDao: SaveAdDao? = null

    /**
     * Read lazily from the launching intent, with 2 used when the "bookid" extra is absent.
     */
    val bookid by lazy { intent.getLongExtra("bookid", 2L) }
    // 该页内位置底部弹窗
    private var zjListDialog: BottomSheetDialog? = null
    /**
     * Set back to null on dismiss, so every locked click builds a fresh dialog.
     */
    @JvmField
    var jsDialog: BottomSheetDialog? = null   //解锁弹窗
    @JvmField
    var recordDao: SaveDao? = null

    val myRedc by lazy { NovelPlayBreadRecver() }  //帧听阅读关闭详情页

    /* ====================== 1. Activity 生命周期 ====================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Pads the root by the system bar insets, so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        // The DAOs must be set before `loadAdData`, which reads and writes through them.
        val database = SaveDatabase.getDataBase(this)
        recordDao = database.getRecordDao()
        adDao = database.getAdDao()

        binding.back.setOnClickListener { finish() }
        // `jjMore` and `get` both open the first chapter and do nothing while the chapter list is
        // still empty.
        binding.jjMore.setOnClickListener {
            onChapterClick(chapterList.firstOrNull() ?: return@setOnClickListener)
        }
        findViewById<TextView>(R.id.get).setOnClickListener { onChapterClick(chapterList.firstOrNull() ?: return@setOnClickListener) }
        binding.share.setOnClickListener {
        }
        // If the saved `seeIndex` is beyond the loaded list, for example 12 with 10 chapters,
        // `getOrNull` returns null and the click is ignored.
        binding.play.setOnClickListener {
            // 打开内容页
            onChapterClick(chapterList.getOrNull(lastRecord?.seeIndex ?: 0) ?: return@setOnClickListener)
        }
        binding.rc.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.rc.adapter = chapterAdapter

        chapterAdapter.itemClickListener = {
            onChapterClick(it)
        }


        binding.toMore.setOnClickListener {
            showZjListDialog()
        }
        // Toggles the favourite, then re-reads it from the DAO so the icon shows what was actually
        // stored. A new record takes the last read position (or 0) and the current chapter count.
        binding.save.setOnClickListener {
            detailsBean ?: return@setOnClickListener
            if (playRecord == null) {
                // 记录
                recordDao?.addData(
                    SaveShortPlay(detailsBean!!, lastRecord?.seeIndex ?: 0, chapterList.size, 0, "2")
                )
            } else {
                recordDao?.deleteData(bookid, "2")
            }
            playRecord = recordDao?.getDataByIdAndType("2", bookid)
            binding.save.background =
                getDrawable(if (playRecord == null) R.mipmap.nv_save else R.mipmap.nv_save_ok)
        }
        /* ---------- 广告 & 数据 ---------- */
        loadAdData()            // 加载可解锁章节列表
        isCreated = true

        // 插页广告
        adHelper.showBackInterstitial()

        // The reader can close this page by sending "Br_Action_closePlay"; the receiver is
        // registered here and removed in `onDestroy`, so the two must stay paired.
        val intentFilter = IntentFilter("Br_Action_closePlay")
        registerReceiver(
            myRedc, intentFilter, Context.RECEIVER_EXPORTED
        )
    }

    /**
     * Inner class, so `finish()` acts on the enclosing detail activity.
     */
    inner class NovelPlayBreadRecver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onDestroy() {
        // Puts back the `simpleMode` value saved elsewhere, because `setMsView` overwrites it
        // based on the book name, and flags the main screen that a novel page has closed.
        super.onDestroy()
        // 恢复原来的设置
        NovelPager.simpleMode = NovelPager.savedSimpleMode
        unregisterReceiver(myRedc)
        returnedFromNovel = true
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onResume() {
        // Every step here runs again after returning from the reader, so unlocks and progress made
        // there show up on this page.
        super.onResume()

        GlobalState.imageUrl = bookid.toString()
        GlobalState.subtitle = "novels_detail"
        isPageResumed = true

        // 监听激励广告结果
        adUtils.rewardCallback = object : RewardAdCallback {
            // The callback is replaced on each resume, so a reward always unlocks and reopens the
            // chapter held in `pendingChapter`.
            override fun onReward() {
                setOnReward()
                pendingChapter?.let { onChapterClick(it) }
            }

            override fun onAdLoadStart() {}
            override fun onAdReadyToShow() {}
            override fun onAdStart() {}
            override fun close() {}
        }
        // 刷新最新解锁数据
        adBean = adDao?.getAdDataById(bookid)

        // The read-chapter list must be reloaded before the adapters are given it, since both
        // `setJsNum` calls use `seeIndexs`.
        getSeeZjIndexList()
        zjAdapter.setJsNum(adBean?.lockIdIndex, seeIndexs)
        chapterAdapter.setJsNum(adBean?.lockIdIndex, seeIndexs)
        playRecord = recordDao?.getDataByIdAndType("2", bookid)
        lastRecord = recordDao?.getDataByIdAndType("1", bookid)

        binding.save.setBackgroundResource(if (playRecord == null) R.mipmap.nv_save else R.mipmap.nv_save_ok)

        binding.play.text =
            getString(if (lastRecord == null) R.string.nov_play else R.string.novel_play_now2)

        // `NovelPlayActivity.isActive` marks a return from the reader; it is cleared afterwards,
        // so this interstitial path runs only once per return.
        if (NovelPlayActivity.isActive) {
            AnalyticsEvents.trackEvent("novels_ad_scene", "position" to "novels_back_int")
            with(adTabUitss) {
                if (MainActivity.adIsOpen && NovelPager.ifTimeShow) {
                    val interstitial = AdTabHelper.interstitial
                    // A ready interstitial is shown and its show time recorded; otherwise the load
                    // time is recorded and a new load starts, so one is ready the next time.
                    if (interstitial != null && interstitial.isAdReady) {
                        AdTabHelper.interstitialShowTime = System.currentTimeMillis()
                        AdTabHelper.interstitial?.show(this@NovelMsgActivity)
                    } else {
                        AdTabHelper.interstitialLoadTime = System.currentTimeMillis()
                        AdTabHelper.loadInterstitial()
                        AdTabHelper.interstitial?.load()
                    }
                }
            }

            NovelPlayActivity.isActive = false
        }
        AnalyticsEvents.trackEvent(
            "novels_detail",
            "show" to "show",
            "novels_id" to bookid.toString(),
            "from" to from,
            "content_name" to contentName
        )
    }

    // ---------- 广告解锁 ----------
    fun setOnReward() {
        // Unlocks `NovelPager.chapterIndex` chapters starting at the pending chapter's position. A
        // pending chapter missing from the list gives -1 and position 0 gives 0, and both return
        // without saving.
        val notUnlockStartIndex = pendingChapter?.let {
            chapterList.indexOf(it)
        } ?: return
        if (notUnlockStartIndex <= 0) return
        val lastRecord = adDao?.getAdDataById(bookid)
        val sb = StringBuilder()
        // Example: pending position 5 and `chapterIndex` 3 build "5,6,7"; positions past the end
        // of the list are still written.
        for (i in 0 until NovelPager.chapterIndex) {
            if (sb.isEmpty()) sb.append("${notUnlockStartIndex + i}") else {
                sb.append(",").append("${notUnlockStartIndex + i}")
            }
        }
        // With no stored row a new one is created; otherwise the new positions are appended after
        // a comma, and duplicates are not removed.
        if (lastRecord == null) {
            val saveAdBean = SaveAdBean(
                bookid,
                0,
                1,
                sb.toString()
            )
            adDao?.addData(saveAdBean)
        } else {
            lastRecord.lockIdIndex = "${lastRecord.lockIdIndex},$sb"
            adDao?.updateData(lastRecord)
        }
        // The row is re-read so the cached `adBean` matches the database before `onChapterClick`
        // checks it.
        adBean = adDao?.getAdDataById(bookid)
    }

    /**
     * Splits the reading record's `seeIndexList` on commas; with no record or a null list,
     * `seeIndexs` is left empty.
     */
    fun getSeeZjIndexList() {
        val savePlay = recordDao?.getDataByIdAndType("1", bookid)
        // Cleared first, so repeated resumes do not add the same ids twice.
        seeIndexs.clear()
        savePlay?.seeIndexList?.split(",")?.let { seeIndexs.addAll(it) }
    }

    // ---------- 弹窗 ----------
    @SuppressLint("InflateParams")
    fun showZjListDialog() {
        // The chapter sheet is built once and kept; later opens only refresh lock and read marks
        // on the existing adapter.
        if (zjListDialog == null) {
            zjListDialog = BottomSheetDialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_zj_list_layout, null)
            view.findViewById<TextView>(R.id.top_b).setBackgroundResource(R.mipmap.novel_dialog_top_bg)
            view.findViewById<View>(R.id.to_btm).setBackgroundResource(R.mipmap.nv_tobtm_f)
            view.findViewById<View>(R.id.to_top).setBackgroundResource(R.mipmap.nv_totop_f)
            view.findViewById<TextView>(R.id.tv).setText(getResources().getString(R.string.nov_contents))
            zjListDialog?.setContentView(view)
            zjListDialog?.setCanceledOnTouchOutside(true)
            zjListDialog?.getBehavior()?.setHideable(true)
            view.findViewById<View>(R.id.to_btm).setOnClickListener {
                // The "to bottom" button scrolls to the last adapter position; the "to top" button
                // scrolls to 0.
                view.findViewById<RecyclerView>(R.id.zj_rc).smoothScrollToPosition(zjAdapter.getItemCount() - 1)
            }
            view.findViewById<View>(R.id.to_top).setOnClickListener {
                view.findViewById<RecyclerView>(R.id.zj_rc).smoothScrollToPosition(
                    0
                )
            }

            val zjRc = view.findViewById<RecyclerView>(R.id.zj_rc)
            zjRc.setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager(this))
            zjRc.setAdapter(zjAdapter)


            // The dialog list gets mode 1 and the inline list gets mode 0, each through
            // `setDataAndId`.
            zjAdapter.setDataAndId(adBean?.lockIdIndex, 1, chapterList, seeIndexs)
            zjAdapter.itemClickListener = { onChapterClick(it) }


        } else {
            zjAdapter.setJsNum(adBean?.lockIdIndex, seeIndexs)
        }
        zjListDialog?.show()
    }

    /**
     * Passes 0 as the chapter id when `chapter` is null, and 0 as the last argument to
     * `NovelPlayActivity.start`.
     */
    fun openPlayPage(chapter: NovelZjBean?) {
        // 关闭目录并跳转至阅读页
        zjListDialog?.dismiss()
        // `setMsView` measures the sample text views and sets `simpleMode`, so the pager gets its
        // metrics and chapter list before the reader starts.
        NovelPager.updateLayoutMetrics(setMsView)
        NovelPager.setChapters(chapterList)
        NovelPlayActivity.start(
            this,
            bookid,
            chapter?.chapterid ?: 0L,
            0
        )
    }

    /**
     * Opens unlocked chapters directly. For locked ones it either unlocks without an ad or shows
     * the unlock sheet, whose button plays the reward video.
     */
    fun onChapterClick(chapter: NovelZjBean) {
        val i = chapterList.indexOf(chapter)
        val bean = adBean ?: return
        // The string is split into whole tokens, so position 1 does not match the "11" in "0,11".
        if (bean.lockIdIndex.split(",").contains(i.toString())) {
            openPlayPage(chapter)
            return
        }
        pendingChapter = chapter
        // With ads off, the chapter is unlocked at once. It opens only if `setOnReward` really
        // added its position, so a chapter at position 0 that is locked stays closed.
        if (!MainActivity.adIsOpen) {
            setOnReward()
            val index = chapterList.indexOf(chapter)
            adBean?.let {
                if (it.lockIdIndex.split(",").contains(index.toString())) {
                    openPlayPage(chapter)
                }
            }
            return
        }

        if (jsDialog == null) {
            jsDialog = BottomSheetDialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_js_novel_layout, null)
            view.findViewById<TextView>(R.id.top_b).setBackgroundResource(R.mipmap.novel_dialog_top_bg)
            view.findViewById<TextView>(R.id.tv2).setText(getResources().getString(R.string.nov_louck_msg))
            view.findViewById<TextView>(R.id.to_js).setText(getResources().getString(R.string.nov_louck))
            jsDialog?.setContentView(view)
            jsDialog?.setCanceledOnTouchOutside(false)
            jsDialog?.getBehavior()?.setHideable(true)
            view.findViewById<View>(R.id.close).setOnClickListener {
                jsDialog?.dismiss()
            }
            view.findViewById<View>(R.id.to_js).setOnClickListener {
                jsDialog?.dismiss()
                adUtils.showRewardVideo()
            }

            // Dropping the reference on dismiss, whether by close, unlock or swipe, makes the next
            // locked click rebuild the sheet.
            jsDialog?.setOnDismissListener {
                jsDialog = null
            }
        }
        AnalyticsEvents.trackEvent(
            "novels_detail",
            "action" to "pop_unlock_show",
            "novels_id" to bookid.toString()
        )
        jsDialog?.show()
    }


    /**
     * Runs once from `onCreate`: it makes sure an unlock row exists, then loads the book
     * asynchronously.
     */
    fun loadAdData() {
        adBean = adDao?.getAdDataById(bookid)
        // 若首次访问，默认解锁前 startIndex 章
        if (adBean?.lockIdIndex.isNullOrEmpty()) {
            val sb = StringBuilder()
            // Example: `startIndex` 3 gives "0,1,2"; `startIndex` 0 leaves an empty string, so no
            // chapter starts unlocked.
            for (i in 0 until NovelPager.startIndex) {
                if (sb.isEmpty()) sb.append("$i") else sb.append(",").append("$i")
            }
            adBean = SaveAdBean(
                bookid,
                0,
                1,
                sb.toString()
            )
            adDao?.addData(adBean!!)
        }
        // 读取可看章节 id
        getSeeZjIndexList()
        // The loading dialog and hidden header stay in place until the fetch callback releases
        // them.
        LoadingDialogManager.showQuietly(this)
        binding.topLayout.visibility = View.GONE
        BookListFetcher.fetch(bookid, callback = fun(bean: NovelDetailsBean?) {
            detailsBean = bean
            LoadingDialogManager.release()
            // On a failed fetch the loading dialog is still released, but the header stays hidden
            // and no chapters are added.
            if (bean == null) return

            binding.topLayout.visibility = View.VISIBLE
            binding.title.text = detailsBean?.name
            binding.msg.text = detailsBean?.intro

            // 章节列表
            if (!detailsBean?.chapters.isNullOrEmpty()) {
                // `zjAdapter` only gets new unlock marks here; its chapter data is set when the
                // sheet is first built.
                chapterList.addAll(detailsBean!!.chapters!!)
                zjAdapter.setJsNum(adBean?.lockIdIndex, seeIndexs)
                chapterAdapter.setDataAndId(adBean?.lockIdIndex, 0, chapterList, seeIndexs)
            }
        })
    }

    /**
     * Each read re-checks the book name: a name with a CJK ideograph in the range U+4E00 to U+9FA5
     * turns `simpleMode` on, otherwise it is turned off.
     */
    val setMsView: TextView
        get() {
            detailsBean?.name?.let { name ->
                NovelPager.simpleMode = Pattern.compile("[\u4E00-\u9FA5]").matcher(name).find()
            }
            /*字体大小的设置*/
            if (!NovelPager.simpleMode) {
                // With `simpleMode` off, every sample view gets the same English sample text, so
                // line counts are measured on English text.
                binding.zwTv14.text = getResources().getString(R.string.all_wz_en)
                binding.zwTv16.text = getResources().getString(R.string.all_wz_en)
                binding.zwTv18.text = getResources().getString(R.string.all_wz_en)
                binding.zwTv20.text = getResources().getString(R.string.all_wz_en)
                binding.zwTv22.text = getResources().getString(R.string.all_wz_en)
                binding.zwTv24.text = getResources().getString(R.string.all_wz_en)
                binding.zwTv26.text = getResources().getString(R.string.all_wz_en)
            }
            val linesByTextSize = NovelPager.linesByTextSize
            // Line counts per font size from 14 to 26 are measured only while the shared cache
            // holds fewer than three entries, so later books reuse the first measurement.
            if ((linesByTextSize.size < 3)) {
                linesByTextSize[14] = NovelPager.visibleLineCount(binding.zwTv14)
                linesByTextSize[16] = NovelPager.visibleLineCount(binding.zwTv16)
                linesByTextSize[18] = NovelPager.visibleLineCount(binding.zwTv18)
                linesByTextSize[20] = NovelPager.visibleLineCount(binding.zwTv20)
                linesByTextSize[22] = NovelPager.visibleLineCount(binding.zwTv22)
                linesByTextSize[24] = NovelPager.visibleLineCount(binding.zwTv24)
                linesByTextSize[26] = NovelPager.visibleLineCount(binding.zwTv26)
            }
            // Returns the sample view matching the saved font size; a missing size uses 20, and
            // any size outside 14 to 26, such as 15, also falls back to the size-20 view.
            val textSize = AppPrefs.getNovelSet().textSize ?: 20
            return when (textSize) {
                14 -> binding.zwTv14
                16 -> binding.zwTv16
                18 -> binding.zwTv18
                20 -> binding.zwTv20
                22 -> binding.zwTv22
                24 -> binding.zwTv24
                26 -> binding.zwTv26
                else -> binding.zwTv20
            }
        }
}
