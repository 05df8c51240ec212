/*
 * Shows a novel reader and gates its chapters behind unlocks. It reads the book from the intent
 * and builds the list of unlocked chapter indexes from a per-book SaveAdBean. It then loads the
 * current chapter through NovelChapterLoader and prefetches its neighbours into NovelPager's
 * shared static caches, which the page fragments in a ViewPager display. showJsDialog decides
 * whether a chapter opens at once, is unlocked straight away, or waits behind a bottom-sheet
 * dialog; setReward stores the newly unlocked indexes. start writes the chapter and page into
 * NovelPager before launching, and onDestroy resets that state, while refshHisterData saves
 * reading progress as SaveShortPlay records of type "1" and "2".
 */
package com.example.syvanix.function.novel

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ads.InterstitialAdManager
import ads.RewardVideoManager
import ads.reporting.AdEventReporter as EventReporter
import ads.mediation.MultiAdCallbackHandler
import app.config.AppPrefs
import app.config.GlobalState
import ui.binding.PlayerPagerBinding
import app.dialog2.LoadingDialogManager
import app.novel.NovelChapterLoader
import app.novel.NovelPager
import app.player.PagerFragmentAdapter
import app.novel.ui.NovelChapterListCallback as BookListCallback
import app.novel.ui.NovelContentCallback as ChapterFetchCallback
import app.novel.ui.ChapterItemProvider as ChapterListAdapter
import app.novel.ui.NovelContentLoadCallback as ChapterLoadCallback
import app.novel.ui.NovelPlayViewProvider as ChapterReadyAction
import app.novel.ui.NovelPlayPostAction as ChapterUnlockedAction
import app.novel.ui.NovelPlayRunnable as DelayedViewTask
import app.novel.ui.NovelPlayClickListener as DialogClickListener
import reader.LockBarClickListener
import app.novel.ui.NovelAdFragment as NovelPageFragment
import app.novel.ui.AutoPageRunnable as PagerRefreshTask
import app.factory.AppUtils
import com.example.syvanix.bean.SaveAdBean
import com.example.syvanix.bean.SaveAdDao
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.novel.NovelDetailsBean
import com.example.syvanix.bean.novel.NovelPlayBean
import com.example.syvanix.bean.novel.NovelSetBean
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.view.NovelScorllVp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.secmtp.sdk.interstitial.api.ATInterstitial
import com.shortbox.drama.R
import kotlin.jvm.internal.Ref

/**
 * Many members are public, and helper objects such as ChapterReadyAction, ChapterFetchCallback and
 * PagerRefreshTask are constructed with this activity as an argument.
 */
@Suppress("ALL")
class NovelPlayActivity : BaseActivity2() {

    /**
     * The first use is setContentView(binding.root) in onCreate, so every later binding access
     * works on that same inflated view tree.
     */
    val binding: PlayerPagerBinding by lazy {
        PlayerPagerBinding.inflate(layoutInflater)
    }

    /**
     * loadCurrentChapter casts items[currentIndex] to NovelZjBean, so currentIndex must be a valid
     * position in this adapter whenever that runs.
     */
    val chapterAdapter: ChapterListAdapter by lazy {
        ChapterListAdapter(this)
    }

    /**
     * Holds a chapter index, not a page; its string form is what gets looked up in locckIndexList,
     * and showJsDialog(false) refreshes it from NovelPager.currentChapterIndex().
     */
    var currentIndex : Int = 0

    /**
     * getNetData sets this when it starts a neighbour fetch, and while it is true every further
     * getNetData call returns at once.
     */
    @JvmField
    var isLoadingChapters = false

    /**
     * Delegates to novelDetails; a null value makes loadLockData fetch the chapter list from the
     * network instead of reading the unlock record.
     */
    var data: NovelDetailsBean?
        get() = novelDetails
        set(value) { novelDetails = value }
    var recordDao: SaveDao? = null
    /**
     * Delegates to bookId; it starts from the "bookid" extra, which is 0 when absent, and
     * loadLockData overwrites it with data.bookid.
     */
    var bookid: Long
        get() = bookId
        set(value) { bookId = value }

    var playRecord: SaveShortPlay? = null
    /**
     * Its lockIdIndex holds the unlocked chapter indexes joined by commas, for example "0,1,2".
     */
    private var adRecord: SaveAdBean? = null
    private var adDao: SaveAdDao? = null

    private var isShow = true
    private var isFireShow = true

    private var isFire = false

    /**
     * Stays null until applyTheme reads the preferences; text size then falls back to 20, and the
     * day/night checks take the night branch.
     */
    @JvmField
    var settings: NovelSetBean? = null

    /**
     * Base item for toNext and toOld; showEpisodes resets it to the same value it gives
     * NovelPager.pageMarker.
     */
    @JvmField
    var pagerPosition = 0
    /** True until the pager's first page selection after the reader opens. */
    var firstLoad = true

    /**
     * Built once by showDialog and reused on every later show.
     */
    var jsDialog: BottomSheetDialog? = null
    var isShowJsdialog = false

    /**
     * Remembers whether the last showJsDialog call should open the chapter once it is unlocked.
     */
    private var DIvp: Boolean = false

    /**
     * Holds strings, so the membership tests in showJsDialog compare against
     * currentIndex.toString().
     */
    val locckIndexList: MutableList<String> = ArrayList()

    val fragmentList: MutableList<NovelPageFragment> = ArrayList()

    /**
     * Created only by showEpisodes(isFirst = true); until then showEpisodes skips the adapter
     * refresh.
     */
    var pagerAdapter: PagerFragmentAdapter? = null

    /** Set once the reader's views are set up: a reload then fetches only the current chapter. */
    @JvmField
    var detailPending = false


    companion object {
        var isActive: Boolean = false

        /** Opens [bookid]'s reader at [chapterId], page [page]; the reader starts from NovelPager's current chapter. */
        fun start(activity: Activity, bookid: Long, chapterId: Long, page: Int) {
            // These values are written before the launch because onCreate calls loadLockData,
            // which loads NovelPager.currentChapterId.
            NovelPager.currentChapterId = chapterId
            NovelPager.currentIndex = page
            activity.startActivity(Intent(activity, NovelPlayActivity::class.java).putExtra("bookid", bookid))
        }
    }

    // The reader's helpers read these under other names.
    @JvmField
    var novelDetails: NovelDetailsBean? = null
    @JvmField
    var bookId: Long = 0L
    val lockIndexes: MutableList<String> get() = locckIndexList
    var autoNextAfterUnlock: Boolean
        get() = DIvp
        set(value) { DIvp = value }
    var jsDialogShown: Boolean
        get() = isShowJsdialog
        set(value) { isShowJsdialog = value }
    /** Set by the pager when the reader turns back to a locked page, so a dismissed unlock steps back. */
    @JvmField
    var lockBarVisible = false
    val fragments: MutableList<NovelPageFragment> get() = fragmentList



    /**
     * onCreate calls loadRewardVideo(false) right away, so loading starts before any unlock is
     * requested.
     */
    val adUtils: RewardVideoManager by lazy {
        RewardVideoManager()
    }

    val adTabUitss: InterstitialAdManager by lazy {
        InterstitialAdManager()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root view by the system bar insets, because enableEdgeToEdge lets content draw
        // under those bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        isActive = true
        adUtils.loadRewardVideo(false)
        bookid = intent.getLongExtra("bookid", 0)
        val indexCt = SaveDatabase.getDataBase(this)
        recordDao = indexCt.recordDao
        adDao = indexCt.adDao

        try {
            // An absent extra yields null; an extra of another type throws on the cast, the
            // exception is swallowed, and data stays null, which sends loadLockData down the
            // network path.
            data = intent.getSerializableExtra("data") as NovelDetailsBean?
        }catch (we: Exception){

        }

        // settings is still null at this point in onCreate, so the size used here is 20.
        binding.content.textSize = (settings?.textSize ?: 20).toFloat()
        val novelShow = AppPrefs.getVideoNovelShowPoint()
        val novelIds = novelShow.novelIds
        // The stored ids are comma-joined, so the first-read event is sent only when this id is
        // not one of them.
        if (!(novelIds ?: "").split(",").contains(bookid.toString())){
            // Storing the id makes later openings of the same book find it in the list and skip
            // this event.
            AppPrefs.addVideoNovelShowId(2, bookid.toString())
            EventReporter.trackEvent(
                "novel_episodes",
                Pair("novel_episodes", "1"),
                Pair("novels_id", bookid.toString())
            )
        }

        loadLockData()

        // onResume has not run yet, so pendingChapterId still holds the value written by an
        // earlier resume.
        EventReporter.trackEvent(
            "novels_read",
            Pair("action", "chapters"),
            Pair("novels_id", NovelPager.pendingChapterId.toString())
        )

        // Interstitial preparation happens only when NovelPager.hasPendingPages is true and ads
        // are on: it stamps the show time, reuses or creates the shared ATInterstitial, and loads
        // it if it is not ready.
        if (NovelPager.hasPendingPages){
            val adTabUitss = adTabUitss
            if (MainActivity.adIsOpen){
                InterstitialAdManager.interstitialShowTime = System.currentTimeMillis()
                // shared with the ad listener, which reads the chosen placement
                val adModel = Ref.ObjectRef<String>()
                adModel.element = "YOUR_TOPON_PLACEMENT_ID"
                if (NovelPager.altAdUnit) adModel.element = "YOUR_TOPON_PLACEMENT_ID_ALT"
                // The interstitial is kept in a static field on InterstitialAdManager, so an
                // existing one keeps the placement it was created with; only the new listener
                // receives this call's adModel.
                if (InterstitialAdManager.interstitial == null) {
                    InterstitialAdManager.interstitial = ATInterstitial(AppUtils.getApp(), adModel.element)
                }
                InterstitialAdManager.interstitial?.setAdListener(MultiAdCallbackHandler(4, adTabUitss, adModel))
                val ready = InterstitialAdManager.interstitial?.isAdReady()
                // Comparing with true covers both a false result and a null interstitial.
                if (ready != true) {
                    InterstitialAdManager.loadInterstitial()
                    InterstitialAdManager.interstitial?.load()
                }
            }

        }
    }

    // Reads the unlocked chapter indexes of this book, creating the initial free ones if none are stored
    fun loadLockData() {
        // Without details the flag is cleared and the chapter list is requested; the book-list
        // callback continues from there.
        if (data == null) {
            isFire = false
            getAllNetData()
            return
        }
        bookid = data?.bookid ?: 0L
        adRecord = adDao?.getAdDataById(data?.bookid ?: 0L)
        val lockIdIndex = adRecord?.lockIdIndex
        // Runs on first open or when nothing is stored: it seeds indexes 0 until
        // NovelPager.startIndex, so startIndex 3 gives "0,1,2".
        if (lockIdIndex.isNullOrEmpty()) {
            val builder = StringBuilder()
            for (i in 0 until NovelPager.startIndex) {
                if (builder.isEmpty()) {
                    builder.append(i.toString())
                } else {
                    builder.append(",")
                    builder.append(i.toString())
                }
            }
            val record = adRecord
            // Inserts a new record when the book has none; otherwise it rewrites the empty list on
            // the existing record.
            if (record == null) {
                val newRecord = SaveAdBean(bookid, 0, 1, builder.toString())
                adRecord = newRecord
                adDao?.addData(newRecord)
            } else {
                record.lockIdIndex = builder.toString()
                adDao?.updateData(record)
            }
        }
        // Rebuilds the in-memory list from the stored text so both always match.
        adRecord?.lockIdIndex?.let { text ->
            with(locckIndexList) {
                clear()
                addAll(text.split(","))
            }
        }
        // Hides the lock bar, then loads the current chapter; ChapterReadyAction(this, 2) is the
        // step run once its pages exist.
        setLockBarVisible(false)
        loadChapter(NovelPager.currentChapterId, ChapterReadyAction(this, 2))
    }

    fun getAllNetData() {
        // The loading dialog shown here stays up while the chapter list is fetched; the list
        // callback handles what follows.
        LoadingDialogManager.showQuietly(this)
        NovelChapterLoader.fetchChapterList(bookid, BookListCallback(this, 1))
    }

    // Loads the chapter if it is not cached yet, then prefetches its neighbours
    private fun loadChapter(chapterId: Long, onLoaded: () -> Any?) {
        // On a cache miss, the chapter is fetched and ChapterFetchCallback is handed onLoaded for
        // later. On a hit, onLoaded runs at once and the loading dialog is released. Either way,
        // getNetData(false, ...) then prefetches the neighbours without showing a dialog.
        if (NovelPager.pagesByChapter[chapterId] == null) {
            val bookId = data?.bookid ?: 0L
            // Uses data's source, or the fixed default when data is null.
            val source = data?.source ?: "wtzw"
            NovelChapterLoader.fetchChapter(bookId, chapterId, source, ChapterFetchCallback(0, chapterId, this, onLoaded))
        } else {
            onLoaded()
            LoadingDialogManager.release()
        }
        getNetData(false, chapterId)
    }

    fun setSlidelimit() {
        binding.slideLimit.visibility = View.VISIBLE
        // DelayedViewTask mode 1 runs after 350 ms, once slideLimit has been made visible.
        binding.slideLimit.postDelayed(DelayedViewTask(this, 1), 350L)
    }

    private fun showDialog() {
        if (jsDialog == null) {
            jsDialog = BottomSheetDialog(this)

            // Clearing the flag on every dismiss keeps jsDialogShown equal to whether the sheet is
            // up.
            jsDialog?.setOnDismissListener {
                isShowJsdialog = false
            }

            val inflate = LayoutInflater.from(this)
                .inflate(R.layout.dialog_js_novel_layout, null)
            inflate.findViewById<TextView>(R.id.top_b).setBackgroundResource(R.mipmap.novel_dialog_top_bg)
            inflate.findViewById<TextView>(R.id.tv2).text = resources.getString(R.string.nov_louck_msg)
            inflate.findViewById<TextView>(R.id.to_js).text = resources.getString(R.string.nov_louck)
            jsDialog?.setContentView(inflate)
            // Outside taps do not close it; the close button (mode 11), the unlock button (mode
            // 12) or dragging the hideable sheet away do.
            jsDialog?.setCanceledOnTouchOutside(false)

            val behavior: BottomSheetBehavior<FrameLayout>? = jsDialog?.getBehavior()
            behavior?.setHideable(true)

            inflate.findViewById<View>(R.id.close).setOnClickListener(DialogClickListener(this, 11))
            inflate.findViewById<View>(R.id.to_js).setOnClickListener(DialogClickListener(this, 12))


        }
        isShowJsdialog = true
        jsDialog?.show()
    }

    /**
     * With vp true, the caller has already set currentIndex, and an unlocked chapter opens at
     * once. With vp false, currentIndex is synced to the pager's chapter, and an unlocked chapter
     * returns silently. For a locked one, for example currentIndex 3 with the list ["0","1","2"],
     * it unlocks straight away when ads are off and otherwise shows the dialog.
     */
    fun showJsDialog(vp : Boolean){
        DIvp = vp
        val lock = locckIndexList

        if (vp){
            if (lock.contains(currentIndex.toString())) {
                loadCurrentChapter()
                return
            }
        } else {
            currentIndex = NovelPager.currentChapterIndex()
            if (lock.contains(currentIndex.toString())) return
        }

        if (!MainActivity.adIsOpen) {
            // When ads are off, the skip counter is incremented and the chapter is unlocked with
            // no dialog; it opens only when DIvp asked for that.
            AppPrefs.incrementSkipAdNum()
            setReward()
            if (DIvp) {
                loadCurrentChapter()
            }
        } else {
            setPoint("pop_unlock_show")
            showDialog()
        }
    }

    /**
     * Every reader event goes under "novels_read", with the book id as novels_id.
     */
    fun setPoint(action: String){
        val id = bookid
        EventReporter.trackEvent(
            "novels_read",
            Pair("action", action),
            Pair("novels_id", id.toString())
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume: it writes the book id into the shared GlobalState fields and
        // pendingChapterId, then reports a "show" event.
        val id = bookid.toString()
        GlobalState.imageUrl = id
        GlobalState.subtitle = "novels_read"
        NovelPager.pendingChapterId = bookid
        setPoint("show")
    }


    override fun onPause() {
        super.onPause()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Resets the static pager state and re-enables both scroll directions, so the next reader
        // starts from empty caches; pageMarker goes back to the value showEpisodes uses.
        NovelScorllVp.nextEnabled = true
        NovelScorllVp.prevEnabled = true
        NovelPager.currentIndex = 0
        NovelPager.pagesByChapter.clear()
        NovelPager.beansByChapterId.clear()
        NovelPager.chapterIds.clear()
        NovelPager.chapters.clear()
        NovelPager.currentChapterId = 0L
        NovelPager.charsPerLine = 0
        NovelPager.linesPerPage = 0
        NovelPager.pageMarker = 700003
    }

    fun toSet(set : Boolean) {
        if (set){
            // btzw's visibility also decides whether showEpisodes schedules DelayedViewTask mode
            // 0.
            binding.btzw.visibility = View.VISIBLE
        }else{
            binding.btzw.visibility = View.GONE
        }
        updateTabIcons(0)
        binding.layoutTop.visibility = View.VISIBLE
    }

    fun updateTabIcons(index: Int) {
        // Indexes outside 0 to 3 leave the top and extra icons as they are; the bottom icon is set
        // every time from settings.
        when (index) {
            0, 1, 2 -> {
                binding.imageTop.setImageResource(R.mipmap.nv_tab1)
                binding.imageExtra.setImageResource(R.mipmap.nv_tab3)
            }
            3 -> {
                binding.imageTop.setImageResource(R.mipmap.nv_tab1)
                binding.imageExtra.setImageResource(R.mipmap.nv_tab3_2)
            }
        }

        // 检查当前是否为白天模式
        val isWhiteMode = settings?.isWhite == true

        // 第2个
        val drawableRes = if (isWhiteMode) R.mipmap.nv_tab2_2 else R.mipmap.nv_tab2
        binding.imageBottom.setImageResource(drawableRes)
    }


    fun setLockBarVisible(Vp: Boolean) {
        // The empty listener makes bottomLayout clickable, so it takes taps that would otherwise
        // reach the views under it.
        binding.bottomLayout.setOnClickListener {

        }
        binding.textThree.setOnClickListener(LockBarClickListener(this))
        if (Vp) {
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
    }

    fun applyTheme() {
        // Reloads settings from the preferences on each call, so later text-size and icon updates
        // use the values saved last; a null result takes the night branch.
        val texts = AppPrefs.getNovelSet()

        settings = texts

        if (texts?.isWhite == true) {
            // 白天模式
            binding.pager.setBackgroundColor(Color.parseColor("#F8F8F8"))
            binding.layoutLeft.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.topLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.headerLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.textSix.setTextColor(Color.parseColor("#333333"))
            binding.textFive.setTextColor(Color.parseColor("#80333333"))
            binding.titleText.setTextColor(Color.parseColor("#4B5361"))
            binding.textSeven.setTextColor(Color.parseColor("#4B5361"))
            binding.textFour.setTextColor(Color.parseColor("#4B5361"))
            binding.seekBar.thumb = ContextCompat.getDrawable(this, R.drawable.nv_hk_bg)
            binding.seekBar.progressDrawable = ContextCompat.getDrawable(this, R.drawable.nv_seek_bar_bg)
            binding.layoutBottom.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            // 夜晚模式
            binding.pager.setBackgroundColor(Color.parseColor("#0D1117"))
            binding.layoutLeft.setBackgroundColor(Color.parseColor("#171C25"))
            binding.topLayout.setBackgroundColor(Color.parseColor("#171C25"))
            binding.headerLayout.setBackgroundColor(Color.parseColor("#171C25"))
            binding.textSix.setTextColor(Color.parseColor("#ffffffff"))
            binding.textFive.setTextColor(Color.parseColor("#80ffffff"))
            binding.titleText.setTextColor(Color.parseColor("#ffffff"))
            binding.textSeven.setTextColor(Color.parseColor("#ffffff"))
            binding.textFour.setTextColor(Color.parseColor("#ffffff"))
            binding.seekBar.thumb = ContextCompat.getDrawable(this, R.drawable.nv_hk_bg_b)
            binding.seekBar.progressDrawable = ContextCompat.getDrawable(this, R.drawable.nv_seek_bar_bg_b)
            binding.layoutBottom.setBackgroundColor(Color.parseColor("#171C25"))
        }
    }

    fun showEpisodes(index: Int, isFirst: Boolean) {
        // Builds the seven fragments again on every call, with fixed arguments; the adapter is
        // created only when isFirst is true.
        fragmentList.clear()
        fragmentList.add( NovelPageFragment.newInstance(700000) )
        fragmentList.add( NovelPageFragment.newInstance(700001) )
        fragmentList.add( NovelPageFragment.newInstance(700002) )
        fragmentList.add( NovelPageFragment.newInstance(700003) )
        fragmentList.add( NovelPageFragment.newInstance(700004) )
        fragmentList.add( NovelPageFragment.newInstance(700005) )
        fragmentList.add( NovelPageFragment.newInstance(700006) )
        if (isFirst) {
            pagerAdapter = PagerFragmentAdapter(this@NovelPlayActivity, 3)
            binding.pager.adapter = pagerAdapter
        }

        // pagerPosition and pageMarker get the same value, so the item the pager jumps to is also
        // the base that toNext and toOld step from.
        pagerPosition = 700003

        NovelPager.pageMarker = 700003

        // NovelPager.currentIndex is the page within the chapter that the fragments are to show.
        NovelPager.currentIndex = index

        // callback to adapter to refresh data
        pagerAdapter?.let { adapter ->
            val list = adapter.fragments
            list.clear()
            list.addAll(fragmentList)
            adapter.notifyDataSetChanged()
        }
        binding.pager.setCurrentItem(NovelPager.pageMarker, false)
        with(binding.btzw) {
            if (visibility == View.VISIBLE) {
                // DelayedViewTask mode 0 runs after 500 ms, and only while btzw is visible.
                binding.pager.postDelayed(DelayedViewTask(this@NovelPlayActivity, 0), 500)
            }
        }
    }

    fun toNext() {
        // When forward scrolling is disabled, the toast appears only on the last chapter: with 10
        // chapter ids, index 9 shows it and other indexes do nothing.
        if (NovelScorllVp.nextEnabled){
            binding.pager.setCurrentItem(pagerPosition + 1)
        }else{
            if (NovelPager.currentChapterIndex() >= NovelPager.chapterIds.size -1){
                Toast.makeText(this, this.resources.getString(R.string.nov_ts_msg2), Toast.LENGTH_SHORT).show()
            }
        }

    }

    fun toOld() {
        // When backward scrolling is disabled, the toast appears only when the current chapter
        // index is 0 or less.
        if (NovelScorllVp.prevEnabled) {
            binding.pager.setCurrentItem(pagerPosition-1)
        }else{
            if (NovelPager.currentChapterIndex() <= 0){
                Toast.makeText(this, this.resources.getString(R.string.nov_ts_msg1), Toast.LENGTH_SHORT).show()
            }
        }

    }


    // 刷新章节数据
    fun getNetData(flag : Boolean, nextId: Long){
        if (isLoadingChapters) {return}
        if (flag) {
            LoadingDialogManager.showQuietly(this)
        }
        // PagerRefreshTask mode 1 is scheduled for 8 s later whether or not any fetch starts.
        binding.pager.postDelayed(PagerRefreshTask(this, flag, 1), 8000L)

        val idList = NovelPager.chapterIds
        // For example, with ids [11, 12, 13] and nextId 12, both 11 and 13 are fetched if their
        // page lists are null or empty. An id missing from the list gives index -1, so only the
        // first chapter is considered.
        val index = idList.indexOf(nextId)
        var needProgress = false
        // Pre-fetch previous chapter if available and not cached
        val prevIndex = index - 1
        if (prevIndex >= 0) {
            val nextChapterId = idList[prevIndex]
            val paged = NovelPager.pagesByChapter[nextChapterId]
            if (paged.isNullOrEmpty()) {
                needProgress = true
                isLoadingChapters = true
                val bookid = data?.bookid ?: 0L
                val source = data?.source ?: "wtzw"
                // The last argument tells ChapterLoadCallback which neighbour it fetched: 0 for
                // the previous chapter and 1 for the next.
                NovelChapterLoader.fetchChapter(bookid, nextChapterId, source, ChapterLoadCallback(nextChapterId, this, flag, 0))
            }
        }
        // Pre-fetch next chapter if available and not cached
        val nextIndex = index + 1
        if (nextIndex < idList.size) {
            val nextChapterId = idList[nextIndex]
            val paged = NovelPager.pagesByChapter[nextChapterId]
            if (paged.isNullOrEmpty()) {
                needProgress = true
                isLoadingChapters = true
                val bookid = data?.bookid ?: 0L
                val source = data?.source ?: "wtzw"
                NovelChapterLoader.fetchChapter(bookid, nextChapterId, source, ChapterLoadCallback(nextChapterId, this, flag, 1))
            }
        }
        // nothing left to load, so the loading shown above can go
        if (!needProgress && flag) {
            LoadingDialogManager.release()
        }
    }

    fun setReward() {

        //设置增加解锁状态数据
        val builder = StringBuilder()

        // Unlocks NovelPager.chapterIndex consecutive chapters starting at currentIndex:
        // currentIndex 5 with a count of 3 builds "5,6,7", and a stored "0,1,2" becomes
        // "0,1,2,5,6,7".
        val pageNumber = NovelPager.chapterIndex
        for (i in 0 until pageNumber) {
            if (builder.isEmpty()) {
                builder.append("${currentIndex + i}")
                continue
            }
            builder.append(",")
            builder.append("${currentIndex + i}")
        }

        if (adRecord == null ){
            adRecord = SaveAdBean(data?.bookid?: 0L, 0, 1, builder.toString())
            adDao?.addData(adRecord!!)
        }else{
            adRecord?.lockIdIndex += ","+builder
            adDao?.updateData(adRecord!!)
        }

        // Reads the record back from the DAO and rebuilds locckIndexList from it, so the list
        // matches what was stored; then the dialog closes.
        adRecord = adDao?.getAdDataById(data?.bookid?: 0L)
        adRecord?.lockIdIndex?.let {text ->
            with(locckIndexList) {
                clear()
                addAll(text.split(","))
            }
        }

        jsDialog?.dismiss()
    }

    fun refPagerData(flag : Boolean = false){

        // PagerRefreshTask mode 0 runs after 70 ms, with flag passed through.
        binding.pager.postDelayed(PagerRefreshTask(this, flag, 0), 70)
    }

    // 改变文字大小，调整排版
    fun changeTextSize() {
        // 先刷新文字大小，再重新绘制文字
        binding.content.textSize = (settings?.textSize ?: 20).toFloat()
        // NovelPager's layout metrics are recomputed from the resized content view before any
        // chapter is paginated again.
        NovelPager.updateLayoutMetrics(binding.content)

        // 重新分页相邻三章，更新ViewPager当前项
        val idList = NovelPager.chapterIds
        val index = idList.indexOf(NovelPager.currentChapterId)

        val prevIndex = index - 1
        // A missing neighbour gets id 0L, which finds no bean and paginates as empty text.
        val prevId = if (prevIndex >= 0 && prevIndex < idList.size) idList[prevIndex] else 0L
        val nextIndex = index + 1
        val nextId = if (nextIndex < idList.size) idList[nextIndex] else 0L

        val currentChapter = NovelPager.beansByChapterId[NovelPager.currentChapterId]
        val nextChapter = NovelPager.beansByChapterId[nextId]
        val prevChapter = NovelPager.beansByChapterId[prevId]

        // 清理旧缓存
        NovelPager.pagesByChapter.clear()

        // A null bean paginates with null text, empty chapter and volume names, and id 0L.
        fun paginate(bean: NovelPlayBean?) {
            NovelPager.paginateChapter(
                bean?.msg,
                bean?.chapter ?: "",
                bean?.volume ?: "",
                bean?.zjId ?: 0L
            )
        }
        paginate(currentChapter)
        paginate(prevChapter)
        paginate(nextChapter)

        // Passing true creates a fresh adapter, so the pager rebinds to the new pages while
        // keeping the page index within the chapter.
        showEpisodes(NovelPager.currentIndex, true)
    }




    // 更新阅读的历史状态
    fun refshHisterData(){
        // The type "1" history record is created when the book has none and data is present.
        // Otherwise it is deleted, updated and added back, with the chapter index appended: "0,1"
        // while reading index 2 becomes "0,1,2".
        val hister = recordDao?.getDataByIdAndType("1",data?.bookid)
        val index = NovelPager.currentChapterIndex()
        var record : SaveShortPlay? = hister
        if (hister == null){
            val details = data
            if (details != null) {
                val newRecord = SaveShortPlay(details, index, NovelPager.chapterIds.size, NovelPager.currentIndex, "1")
                newRecord.seeIndexList = index.toString()
                record = newRecord
            }
        }else{ // 更新阅读数据 更新是否看完全部章节
            recordDao?.deleteData(hister)
            hister.saveTime = System.currentTimeMillis()
            hister.seeIndex = index
            hister.progressState = data?.end ?: 0
            hister.seePagerIndex = NovelPager.currentIndex
            hister.seeIndexList += ",${index}"
        }
        recordDao?.addData(record)

        // 获取播放记录
        playRecord = recordDao?.getDataByIdAndType("2",data?.bookid)

        if (playRecord != null){
            recordDao?.deleteData(playRecord!!)
            // 保存播放记录数据
            playRecord?.let {
                it.saveTime = System.currentTimeMillis() +1
                it.seeIndex = index
                it.seePagerIndex = NovelPager.currentIndex
                recordDao?.addData(it)
            }
        }

    }

    // Opens the chapter at currentIndex of the chapter list
    fun loadCurrentChapter() {
        // A null chapterid becomes 0L. Reading then restarts at page 0 with the overlay panels
        // hidden; ChapterUnlockedAction runs once the chapter is loaded, immediately if it is
        // cached.
        val temp = (chapterAdapter.items[currentIndex] as NovelZjBean).chapterid ?: 0L
        NovelPager.currentChapterId = temp
        NovelPager.currentIndex = 0
        binding.frameLayout.visibility = View.GONE
        binding.layoutTop.visibility = View.GONE
        LoadingDialogManager.showQuietly(this)
        loadChapter(temp, ChapterUnlockedAction(temp, this))
    }

}
