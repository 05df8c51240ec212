/*
 * Hosts the app's home screen: a three-page ViewPager2 driven by a TabLayout, plus the start-up
 * work for billing, ads, remote and novel configuration, notification books and an in-app update
 * check. onCreate builds the views and pager, registers a broadcast receiver and the HomeViewModel
 * observers, then asks the view model to check play status. autoPlay consumes one-shot targets
 * held in WelcomeActivity2's static fields (notification drama, deep link, first-run
 * recommendation) and clears each field after use. Results reach the UI by writing vm.currentTag,
 * vm.selectedDramaId and the view model's LiveData, which the observers set up in onCreate react
 * to. The companion object holds process-wide flags and limits that other classes read and write.
 */
package com.example.syvanix.function.home

import adevents.AdEventCallback
import ads.FeedAdLoader
import ads.InterstitialAds
import ads.reporting.AdEventReporter as AnalyticsHub
import com.example.syvanix.http.AnalysisShorft
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import app.billing2.VipBillingManager
import callbacks.ExpireCallback
import callbacks.PopupCallback
import app.config.AppPrefs
import app.config.GlobalState
import config.LocalConfig
import config.RemoteConfigFetcher
import app.config.RemoteConfigReader
import dialog.ContinuePopupDialog
import app.dialog2.VipDiscountDialog
import app.dialog2.VipExpireDialog
import handlers.UpdateFailureListener
import homepage.DelayedRefreshTask
import app.home.FeedPagerAdapter
import app.home.HomeViewModel
import app.home.MainActivityAction
import app.home.MainActivityCallback
import app.home.MainActivityClickListener
import app.home.MainTabConfigurator
import homepage.VipDialogCallback
import homepage.VipTimerCallback
import language.LanguageStore
import com.example.syvanix.utils.notify.MyNitifyUtils
import app.player.ShortPlayActionCallback
import player.ObserverAdapter
import app.player.PageChangeDispatcher
import shared.ConnectionHelper
import app.novel.NovelChapterLoader
import app.novel.NovelListCallback
import app.novel.NovelPager
import startup.BackgroundInit
import app.home2.FeedManager
import app.home2.LocalPlayCache
import tasks.UpdateInfoHandler
import app.billing.InAppUpdateManager
import app.factory.AppUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.utils.videoPlay.tryLong
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import com.example.syvanix.bean.firebaseConfig.AppUpdateConfig
import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.novel.NovelMsgActivity
import app.novel.ui.launch
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.utils.AdmobFullYsUtils
import com.example.syvanix.utils.TimerBroadcastReceiver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.shortbox.drama.R

import java.nio.charset.Charset
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity2() {
    /**
     * Time of the last back press that showed the exit toast; at 0 the first press always lands in
     * the toast branch, because the elapsed time is huge.
     */
    var lastBackPressTime: Long =0
    /**
     * These view references stay null until onCreate looks them up, so every later use goes
     * through a safe call.
     */
    var tabLayout: TabLayout? = null
    /**
     * Shown or hidden only through setTjLayout, which also hides it while nameText is empty.
     */
    var tjLayout:RelativeLayout?=null
    var nameText:TextView? = null
    var msgText:TextView?=null
    var ivIcon:ImageView?=null
    var adLayout: FrameLayout?=null

    // 为 true 时不展示插屏广告
    var adsBlocked = false

    @JvmField
    var gson = Gson()

    /**
     * The order matters: checkAppUpdate must run before the pager is set up, because its
     * appUpdateManager decides below whether page 0 is forced.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_main)
        // Pads the root by the system bar insets so content is not drawn under the status and
        // navigation bars; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        checkAppUpdate()
        ProductCatalogHelper.locale = LanguageStore.getLanguage()
        VideoNormTypeUtils.setNormdata()
        VideoDataUtils.setLocalNotifyMsg()
        // mainIsHave stays true until onDestroy clears it, so other code can tell that a home
        // screen instance is alive.
        mainIsHave = true
        Companion.onHomeCreated()
        GlobalState.subtitle = "home"
        creatAc = true
        AnalyticsHub.reportDepth(2, "enter_home")

        // 初始化控件引用
        tjLayout = findViewById(R.id.tj_layout)
        nameText = findViewById(R.id.name)
        msgText = findViewById(R.id.msg)
        val toSee = findViewById<TextView>(R.id.to_See)
        ivIcon = findViewById(R.id.iv)
        adLayout = findViewById(R.id.ad_layout)
        tjLayout?.setOnClickListener(MainActivityClickListener(this, 0))

        val viewPager = findViewById<ViewPager2>(R.id.vp2_fragments)
        feedPagerAdapter = FeedPagerAdapter(this, this)
        viewPager.adapter = feedPagerAdapter
        // With three pages, a limit of 3 keeps every tab page attached, so switching tabs does not
        // recreate the fragments.
        viewPager.offscreenPageLimit = 3
        // Swiping is off, so the page changes only through tab taps or by setting currentItem in
        // code.
        viewPager.isUserInputEnabled = false // 禁用手动滑动

        // 初始化TabLayout
        tabLayout = findViewById(R.id.tab_layout)

        // 创建标签文本列表
        val tabList = ArrayList<String>()
        // Labels and backgrounds are positional: index 0 is the main page, 1 the recommend page
        // and 2 the mine page, and MainTabConfigurator reads both lists by tab position.
        tabLayout?.run {
            // 添加标签
            addTab(newTab())
            addTab(newTab())
            addTab(newTab())

            // 设置标签文本
            tabList.add(resources.getString(R.string.main_page))
            tabList.add(resources.getString(R.string.recommend_page))
            tabList.add(resources.getString(R.string.mine_page))
        }

        // 创建标签背景图列表
        val tabColors = ArrayList<Int>()
        tabColors.add(R.drawable.main_b_bg1)
        tabColors.add(R.drawable.main_b_bg2)
        tabColors.add(R.drawable.main_b_bg3)

        // 连接TabLayout和ViewPager2
        tabLayout?.let { safeTabLayout ->
            TabLayoutMediator(safeTabLayout, viewPager, MainTabConfigurator(this, tabList, tabColors)).attach()
        }

        // 根据启动页配置选择默认 tab
        if (launch_open_page == "home") {
            AnalyticsHub.trackEvent("active_action", "launch_open_page" to "home")
            currentTab = 0
        } else {
            AnalyticsHub.trackEvent("active_action", "launch_open_page" to "feed")
            currentTab = 1  // 默认显示 ForYou
        }
        // 直接设置ViewPager2显示对应页面
        viewPager.currentItem = currentTab
        // 添加ViewPager2页面变化监听
        viewPager.registerOnPageChangeCallback(PageChangeDispatcher(this, 1))
        findViewById<TextView>(R.id.close_tj).setOnClickListener(MainActivityClickListener(this, 1))
        // 如果正在升级，切换到第一页
        appUpdateManager?.let {
            if (it.updateInProgress) {
                viewPager.currentItem = 0
            }
        }
        // 设置并注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction("Br_Action_timer")
        intentFilter.addAction("Br_Action_fireBase")
        intentFilter.addAction("Main_Br_Action_RefshData")
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(timerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)

        // This overwrites the "home" value set earlier in onCreate.
        GlobalState.subtitle = "discover"
        configFetcher.fetch(true)

        // 小说配置：没有远程配置时使用 assets 中的 novel_data.json
        var configBean = RemoteConfigReader.getShortConfig()
        if (configBean == null) {
            configBean = ConfigBean(null, null, null, null, null)
            var tempData: ConfigBean.NovelDateConfig? = null
            try {
                val inputStream = AppUtils.getApp().assets.open("novel_data.json")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                var json = String(buffer, Charset.forName("UTF-8"))
                json = json.trim()// 去除首尾空白字符
                // The asset holds only the novel section, so it is parsed as NovelDateConfig, not
                // as a whole ConfigBean.
                tempData = Gson().fromJson(json, ConfigBean.NovelDateConfig::class.java)
            } catch (e: Exception) {
            }
            if (configBean.novel_command==null){
                configBean.novel_command=tempData
            }else{
                if (configBean.novel_command?.list_zh == null){
                    configBean.novel_command?.list_zh=tempData?.list_zh
                }else{
                    if (configBean.novel_command?.list_en == null){
                        configBean.novel_command?.list_en=tempData?.list_en
                    }else{
                        if (configBean.novel_command?.banner_zh == null){
                            configBean.novel_command?.banner_zh=tempData?.banner_zh
                        }else{
                            if (configBean.novel_command?.banner_en == null){
                                configBean.novel_command?.banner_en=tempData?.banner_en
                            }else{
                                if (configBean.novel_command?.search_zh == null){
                                    configBean.novel_command?.search_zh=tempData?.search_zh
                                }else{
                                    if (configBean.novel_command?.search_en == null){
                                        configBean.novel_command?.search_en=tempData?.search_en
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The merged bean is saved as JSON only on this fallback path; when a remote config
            // exists, nothing is written here.
            AppPrefs.getPrefs().edit {
                putString("putConfigBean", AppPrefs.getGson().toJson(configBean))
            }
        }

        configBean.ad_command?.fullscrn_native_chapter
        // Defaults apply when the section is missing: chapter index 1, free chapters from 1, and
        // no timed novel ad.
        NovelPager.chapterIndex = configBean.ad_command?.chapter_int ?: 1
        NovelPager.startIndex = configBean.novel_command?.chapter_free ?: 1
        configBean.ad_command?.novel_native
        NovelPager.ifTimeShow = configBean.ad_command?.back_int_novel ?: false

        val language = LanguageStore.getLanguage()
        // isChinese needs both a Chinese app language and a device country in the list below. For
        // example, language zh-rTW with country US ends as false. isTraditional copies the result,
        // so it is true for both zh-rCN and zh-rTW.
        NovelPager.isChinese = language == "zh-rCN" || language == "zh-rTW"
        //取手机默认地区是否在展示名单内
        val country = Locale.getDefault().country
        // This is a substring test on one comma-joined string, so a country code such as "TW"
        // counts as found when it appears anywhere in it.
        if (!"CN,MM,TW,TH,KH,LA,VN,PH,MY,SG,BN,ID,TL".contains(country)) {
            NovelPager.isChinese = false
        }
        NovelPager.isTraditional = NovelPager.isChinese

        // 通知系统
        val notifyConfigBean = RemoteConfigReader.getShortConfig()
        // Falls back to 2 when the remote config or its notify section is missing.
        MyNitifyUtils.novel_showNum = notifyConfigBean?.notify_config?.notify_number ?: 2
        // 根据语言和配置选择通知推荐的书籍
        var notifyBooks = notifyConfigBean?.notify_config?.notify_book_en ?: "2076,2055,2052,2018,2011,1998"
        if (NovelPager.isChinese) {
            notifyBooks = notifyConfigBean?.notify_config?.notify_book_zh
                ?: "1478254,1467303,1431244,1396606,1328339,1298914"
        }
        // The ids are split on commas exactly as given and passed on as an array.
        NovelChapterLoader.loadBooks(
            notifyBooks.split(",").toTypedArray(),
            20,
            NovelListCallback(0)
        )

        // vip弹框
        vipDiscountDialog.callback = VipTimerCallback(this)
        vipExpireDialog.callback = ExpireCallback(this, 15)

        // The notification payload is only stored here; onResume opens the target and then clears
        // this field.
        pendingNotifyJson = intent.getStringExtra("fromNotifyJson") ?: ""

        // Stamping the current time means showTabGG waits a full showTabTime interval after launch
        // before the first tab interstitial can show.
        AppPrefs.getPrefs().edit {
            putLong(
                "setShowTabGGTime",
                System.currentTimeMillis()
            )
        }

        // Feed ads are preloaded and an interstitial is loaded here only when int_req_feed is
        // true, which defaults to false.
        if (int_req_feed) {
            feedAdLoader.preload()
            interstitialAdManager.load()
        }
        AdmobFullYsUtils().loadAdmobNative()
        // The purchase listener is set before product details are queried, so no purchase update
        // can arrive without a listener.
        VipBillingManager.setPurchaseListener(NovelListCallback(19))
        VipBillingManager.queryProductDetails(ProductCatalogHelper.getProductIds(), MainActivityCallback(this, 1))

        // These observers are bound to this activity's lifecycle, so they only deliver while it is
        // at least started and are removed on destroy; each one routes to MainActivityCallback
        // with its own index.
        homeViewModel.novelEvent.observe(
            this,
            ObserverAdapter(1, MainActivityCallback(this, 2))
        )
        homeViewModel.loadingState.observe(
            this,
            ObserverAdapter(1, MainActivityCallback(this, 3))
        )
        homeViewModel.refreshEvent.observe(
            this,
            ObserverAdapter(1, MainActivityCallback(this, 4))
        )
        homeViewModel.loadingLiveData.observe(
            this,
            ObserverAdapter(1, MainActivityCallback(this, 5))
        )
        VipBillingManager.emptyResult.observe(
            this,
            ObserverAdapter(1, MainActivityCallback(this, 6))
        )
        // This runs after all observers are registered, so any state it posts is observed.
        homeViewModel.checkPlayStatus()

        // 后台初始化
        CoroutineScope(Dispatchers.IO).launch {
            BackgroundInit.prepare()
        }
    }

    private var firstResume: Boolean = true

    /**
     * Kept so onDestroy can remove the pending task from the TabLayout's message queue.
     */
    private var delayedRefreshTask: DelayedRefreshTask? = null

    /**
     * Guards the one-time work in onResume; it is cleared on the first resume.
     */
    @JvmField
    var needsInit = true

    @JvmField
    var deeplinkPending = true

    /**
     * On each finger lift while the feed tab is showing, the current feed page resets its playback
     * speed. The `size > pos` check avoids an out-of-range index when the page list is shorter
     * than the stored position. super is still called, so the children receive every event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_UP && currentTab == 1) {
            val fragment = feedPagerAdapter?.feedFragment
            if (fragment != null && fragment.isAdded) {
                val size = fragment.pageFragments.size
                val pos = fragment.currentPosition

                if (size > pos) {
                    val feedFragment = fragment.pageFragments[pos]
                    feedFragment.resetSpeed()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    var isStartPay = false

    // 续看弹窗未能立即弹出时暂存，onResume 再弹
    var pendingShowPopup = false

    /**
     * isStartPay and the ids are recorded even when no product details match yet; in that case
     * nothing is launched.
     */
    fun startToPay(buyId: String, pointName: String) {
        isStartPay = true
        mbuyId = buyId
        mpointName = pointName
        val details = ProductCatalogHelper.productDetailsList.firstOrNull { it.productId == buyId }

        if (details != null) {
            val priceInfo = ProductCatalogHelper.getPriceInfo(details)
            val bean = ProductCatalogHelper.findProductBean(details.productId ?: "")
            val offer = ProductCatalogHelper.getOfferToken2(details)
            // The arguments are positional. The price label and count come from getPriceInfo, the
            // offer token from getOfferToken2, and the day count is 0 when no catalog bean
            // matches.
            val info = PurchaseInfo(
                false,
                details,
                "0",
                0L,
                priceInfo.label,
                priceInfo.count,
                100,
                offer,
                bean?.day ?: 0
            )
            // The purchase result is forwarded with the same buyId and pointName that were passed
            // to this call.
            VipBillingManager.launchPurchase(this, info) {
                ShortPlayActionCallback(this, buyId, pointName, 1).invoke(it)
            }
        }
    }


    /**
     * These hold the product and point name of the most recent startToPay call.
     */
    var mpointName: String = ""
    var mbuyId = ""
    /**
     * Only request code 1024 is handled. onActivityResult runs before onResume, so the activity is
     * usually not yet RESUMED here, and the popup is deferred to onResume through
     * pendingShowPopup. Showing a DialogFragment after state is saved would throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // 结果为取消时弹出续看弹窗
                val lifecycleObserver =
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                if (lifecycleObserver && !isFinishing && !isDestroyed) {
                    showContinuePopup()
                } else {
                    pendingShowPopup = true
                }
            }
        }
    }
    /**
     * Stays null unless checkAppUpdate passes both gates and starts an update check.
     */
    var appUpdateManager: InAppUpdateManager? = null

    /**
     * If the remote value is empty or fails to parse, firebaseConfig stays null.
     */
    fun checkAppUpdate() {
        var firebaseConfig: AppUpdateConfig? = null
        try {
            val json = Firebase.remoteConfig.getString("update_config")
            if (json.isNotEmpty()) {
                firebaseConfig = RemoteConfigReader.getGson().fromJson(json, AppUpdateConfig::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only an explicit is_open of false stops here; a missing config goes on to the version
        // check.
        if (firebaseConfig?.is_open == false) {
            return
        }
        val versionMin = firebaseConfig?.version_min ?: 0
        val versionMax = firebaseConfig?.version_max ?: 0
        // 当前版本号不在配置区间内则不检查更新
        if (!(versionMin <= 380 && 380 <= versionMax)) {
            return
        }
        val manager = InAppUpdateManager(this)
        appUpdateManager = manager
        // updateInProgress is set before the async info request resolves, so onCreate sees it at
        // once; the success and failure handlers receive the manager.
        manager.updateInProgress = true
        val appUpdateInfo = manager.appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener(UpdateInfoHandler(1, manager, this))
            .addOnFailureListener(UpdateFailureListener(manager, 9))
    }

    fun showContinuePopup() {
        val popupDialog = ContinuePopupDialog()
        // The callback is attached before show(); the dialog is tagged with its class name.
        popupDialog.callback = PopupCallback(this, 14)
        popupDialog.show(supportFragmentManager, ContinuePopupDialog::class.java.name)
    }

    /**
     * Action 0 maps to "show" and 1 to "click"; any other value reports "close". The "from" field
     * reflects currentTab at call time. Without a saved play, drama_id is "0" and both types are
     * empty strings.
     */
    fun trackContinuePopup(action: Int) {
        val a = when (action) {
            0 -> "show"
            1 -> "click"
            else -> "close"
        }
        val f = if (currentTab == 0) "home" else "for_you"
        val cache = LocalPlayCache
        AnalyticsHub.reportEvent(
            "continue_popup",
            mapOf(
                "action" to a,
                "from" to f,
                "drama_id" to (currentSavedPlay?.id ?: 0L).toString(),
                "primary_type" to (FeedManager.findVideoByDramaId(currentSavedPlay?.id ?: 0L)?.primary_type ?: ""),
                "secondary_type" to (FeedManager.findVideoByDramaId(currentSavedPlay?.id ?: 0L)?.secondary_type ?: "")
            )
        )
    }

    /**
     * The ad helpers are created on first access: the interstitial manager is usually created in
     * onResume unless int_req_feed forced it earlier.
     */
    private val feedAdLoader by lazy { FeedAdLoader() }

    private val interstitialAdManager by lazy { InterstitialAds() }

    private val configFetcher by lazy { RemoteConfigFetcher(this) }

    /**
     * The Lazy itself is public while the property is private, so other code can call
     * payDialogLazy.isInitialized() without creating the dialog.
     */
    val payDialogLazy = lazy { VipDiscountDialog() }

    private val vipDiscountDialog by payDialogLazy

    val vipExpireDialog: VipExpireDialog by lazy { VipExpireDialog() }

    @JvmField
    var currentSavedPlay: SaveShortPlay? = null

    var pendingNotifyJson = ""

    /**
     * The same pattern applies to the receiver; it is first created by registerReceiver in
     * onCreate.
     */
    val timerReceiverLazy = lazy { TimerBroadcastReceiver() }

    private val timerReceiver by timerReceiverLazy

    /**
     * Called on every onResume and after each feed list update. It relies on each branch clearing
     * its WelcomeActivity2 fields so the same target is not opened twice.
     */
    fun autoPlay(goFeed: Boolean) {
        val vm = homeViewModel
        val adapter = feedPagerAdapter
        // The drama list counts as available only once the feed fragment exists; otherwise the
        // method treats it as missing.
        val dramaList = if (adapter != null && adapter.feedFragment != null) {
            FeedManager.feedList
        } else {
            null
        }
        var reason = "no_drama_list"

        // A deep-link error is reported only when goFeed is true. onResume passes false, so a
        // missing list during resume is silent and the deep-link fields stay for a later call.
        if (dramaList == null || dramaList.isEmpty()) {
            if (goFeed && WelcomeActivity2.deepLink.length > 0) {
                // Ids starting with "9" are reported with the local-list reason, matching the
                // split in the failure branch at the end.
                if (WelcomeActivity2.toId.startsWith("9")) {
                    HomeViewModel.reportDeeplinkError("no_drama_local_list")
                } else {
                    HomeViewModel.reportDeeplinkError("no_drama_list")
                }
            }
            return
        }

        val feedListSize = adapter?.feedFragment?.pageFragments?.size ?: 0

        // Returns without touching the WelcomeActivity2 fields, so they are consumed on a later
        // call once pages exist.
        if (feedListSize == 0) return

        val gson = vm.gson
        val loadingState = vm.loadingState
        // 通知点击进入的剧
        if (WelcomeActivity2.notifyDramaId.length > 0) {
            var notifyPlay: com.example.syvanix.bean.video.LocalVideoBean? = null
            for (c in FeedManager.allVideos) {
                if (c.drama_id.toString() == WelcomeActivity2.notifyDramaId) {
                    notifyPlay = c
                    break
                }
            }
            if (notifyPlay != null && notifyPlay.playBean != null) {
                val playJson = gson.toJson(notifyPlay.playBean, ShortPlay::class.java)
                AlonePlayActivity.fromSource = "notify"
                vm.currentTag = playJson
                // Setting loadingState to true is the hand-off: the loadingState observer from
                // onCreate reacts, with vm.currentTag carrying the ShortPlay JSON.
                loadingState.value = true
            }
            WelcomeActivity2.notifyDramaId = ""
        }
        // A deep link without an id is reported and then falls into the no-id branch below.
        if (WelcomeActivity2.deepLink.length > 0 && WelcomeActivity2.toId.length == 0) {
            HomeViewModel.reportDeeplinkError("url_id_null")
        }
        // The first-run flag is written false before the remote switch is checked, so even when
        // no_deeplink_open is off, the recommendation is tried at most once per install.
        if (WelcomeActivity2.toId.length == 0) {
            // 无深链时首次进入随机推荐一部剧
            if (AppPrefs.getPrefs().getBoolean(
                    "setIsFirstShowTj",
                    true
                )
            ) {
                AppPrefs.getPrefs().edit {
                    putBoolean(
                        "setIsFirstShowTj",
                        false
                    )
                }
                val rc = RemoteConfigReader.getVideoSetConfig()
                if (rc?.no_deeplink_open ?: false) {
                    // The source order is LocalConfig first, then the remote video config, then
                    // the built-in list when both are null or empty.
                    var raw = LocalConfig.getString("no_deeplink_recommend")
                    if (raw == null) {
                        raw = RemoteConfigReader.getVideoSetConfig()?.no_deeplink_recommend
                    }
                    val ids: List<String> = if (raw != null && raw.isNotEmpty()) {
                        raw.split(",")
                    } else {
                        listOf("90001", "90003", "90002", "101057", "101055", "101058", "101053", "101044")
                    }
                    if (ids.size > 0 && adapter != null && adapter.feedFragment != null) {
                        val dramas = FeedManager.feedList
                        if (dramas != null) {
                            val filtered = ArrayList<ShortPlay>()
                            // filtered follows the order of ids, holds at most one drama per id,
                            // and skips ids that are not in the feed. For example, with ids
                            // [90001, 90003] and only 90003 in the feed, that drama is the one
                            // picked.
                            for (id in ids) {
                                for (d in dramas) {
                                    if (id == d.id.toString()) {
                                        filtered.add(d)
                                        break
                                    }
                                }
                            }
                            if (filtered.isNotEmpty()) {
                                val json = gson.toJson(
                                    filtered.random(),
                                    ShortPlay::class.java
                                )
                                AlonePlayActivity.fromSource = "no_deeplink"
                                vm.currentTag = json
                                loadingState.value = true
                            }
                        }
                    }
                }
            }
            // Returns whether or not anything was chosen, because there is no id to resolve.
            return
        }

        if (WelcomeActivity2.toId.contains("novel")) {
            // Every "novel" substring is removed before parsing, so "novel123" yields 123.
            val bookId = WelcomeActivity2.toId.replace("novel", "").tryLong()
            AnalyticsHub.trackEvent(
                "novels_deeplink",
                "action" to "deeplink",
                "data_url" to WelcomeActivity2.deepLink,
                "novels_id" to bookId.toString()
            )
            WelcomeActivity2.toId = ""
            // The id is set before novelEvent fires, so the observer registered in onCreate reads
            // the new selectedDramaId.
            vm.selectedDramaId = bookId
            vm.novelEvent.value = true
            WelcomeActivity2.deepLink = ""
            return
        } else {
            // 先查本地剧
            for (cachedPlay in FeedManager.allVideos) {
                if (cachedPlay.drama_id.toString() == WelcomeActivity2.toId) {
                    AppPrefs.getPrefs().edit { putBoolean("setIsFirstShowTj", false) }
                    val id = WelcomeActivity2.toId
                    val url = WelcomeActivity2.deepLink
                    if (cachedPlay.playBean != null) {
                        // The deep-link user mark is both persisted and set on AnalysisShorft
                        // before device info is initialised.
                        AppPrefs.getPrefs().edit { putBoolean("setIsDeepLinkUser", true) }
                        AnalysisShorft.isDeeplinkUser = true
                        AnalysisShorft.initDeviceMsg()
                        val primaryType =
                            FeedManager.findVideoByDramaId(cachedPlay.drama_id ?: 0L)?.primary_type ?: ""
                        val secondaryType =
                            FeedManager.findVideoByDramaId(cachedPlay.drama_id ?: 0L)?.secondary_type ?: ""
                        AnalyticsHub.trackEvent(
                            "deeplink",
                            "action" to "deeplink",
                            "data_url" to url,
                            "drama_id" to id,
                            "primary_type" to primaryType,
                            "secondary_type" to secondaryType,
                            "result" to "suc"
                        )
                        val dramaJson = gson.toJson(cachedPlay.playBean, ShortPlay::class.java)
                        AlonePlayActivity.fromSource = "deeplink"
                        // Any real timestamp is far above 100, so this holds only until the first
                        // successful deep link is saved. AlonePlayActivity.lastDramaTag is
                        // therefore set only for the first one.
                        if (AppPrefs.getPrefs().getLong("setDeeplinkSucTIme", 0L) < 100L) {
                            AppPrefs.getPrefs().edit {
                                putLong(
                                    "setDeeplinkSucTIme",
                                    System.currentTimeMillis()
                                )
                            }
                            AlonePlayActivity.lastDramaTag = WelcomeActivity2.toId
                        }
                        vm.currentTag = dramaJson
                        loadingState.value = true
                        // Both fields are cleared after a successful hand-off so a later resume
                        // does not replay the deep link.
                        WelcomeActivity2.toId = ""
                        WelcomeActivity2.deepLink = ""
                        return
                    }
                }
            }
        }

        // 未找到对应的剧，上报失败原因
        val label =
            if (WelcomeActivity2.toId.tryLong() == 0L)
                "url_id_err"
            else
                "no_drama"
        // For ids starting with "9", reason becomes no_drama_local_list when allVideos is empty,
        // else the label. For other ids, the label replaces "no_drama_list" only when the feed
        // list is longer than allVideos. For example, a feed of 30 with allVideos at 12 reports
        // the label.
        if (WelcomeActivity2.toId.startsWith("9")) {
            reason = if (FeedManager.allVideos.size <= 0) "no_drama_local_list" else label
        } else {
            val categorizedSize = if (adapter != null && adapter.feedFragment != null) {
                FeedManager.feedList?.size ?: 0
            } else 0
            if (categorizedSize > FeedManager.allVideos.size) {
                reason = label
            }
        }
        // The fields are cleared after reporting, so each failed target is reported once.
        HomeViewModel.reportDeeplinkError(reason)
        WelcomeActivity2.toId = ""
        WelcomeActivity2.deepLink = ""
    }

    /**
     * Undoes what onCreate and onResume set up: the receiver registration, the pending 300 s
     * refresh post, the interstitial listener that references this activity, and the update
     * install listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(timerReceiver)
        delayedRefreshTask?.let { tabLayout?.removeCallbacks(it) }
        delayedRefreshTask = null
        mainIsHave = false
        interstitialAdManager.interstitialListener = null
        appUpdateManager?.let { mgr ->
            mgr.installListener?.let { listener ->
                mgr.appUpdateManager.unregisterListener(listener)
            }
        }
    }

    /**
     * Exit needs two presses within 2000 ms. A press at t=0 shows the toast; a press at t=1500
     * exits; a press at t=2500 instead shows the toast again and restarts the window.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed()
            return
        }
        Toast.makeText(
            this,
            resources.getString(R.string.backmsg),
            Toast.LENGTH_SHORT
        ).show()
        lastBackPressTime = System.currentTimeMillis()
    }


    // =============== 生命周期 ===============

    override fun onPause() {
        // Pauses whichever player the current feed page holds; either fragment may be null, and
        // the safe calls skip it.
        super.onPause()
        // 停止当前页面的视频播放
        val adapter = feedPagerAdapter
        if (adapter != null) {
            val fragment = adapter.feedFragment
            if (fragment != null && fragment.isAdded) {
                val fragmentList = fragment.pageFragments
                val size = fragmentList.size
                val position = fragment.currentPosition
                if (size > position) {
                    val feedFragment = fragmentList[position]
                    feedFragment.detailFragment?.pausePlay()
                    feedFragment.localPlayFragment?.pausePlayer()
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()

        // Billing is handled on the first resume only: active purchases are queried at once if the
        // client is ready, otherwise a connection is started and MainActivityAction follows up.
        if (needsInit) {
            needsInit = false
            if (VipBillingManager.billingReady) {
                VipBillingManager.queryActivePurchases(NovelListCallback(21))
            } else {
                VipBillingManager.billingClient.startConnection(
                    ConnectionHelper(MainActivityAction(this, 0))
                )
            }
            deeplinkPending = false
            val task = DelayedRefreshTask(this, 0)
            delayedRefreshTask = task
            // The refresh task is posted once, 300 000 ms (5 minutes) after the first resume, on
            // the TabLayout's handler.
            tabLayout?.postDelayed(task, 300_000L)
        }
        // Passes false, so a missing drama list during resume reports no deep-link error.
        autoPlay(false)
        // The listener is set again on every resume and cleared in onDestroy.
        interstitialAdManager.interstitialListener = AdEventCallback(this, 14)
        // 从播放页或阅读页返回时展示插屏
        if (!adsBlocked && (AlonePlayActivity.returnedFromPlay || NovelMsgActivity.returnedFromNovel)) {
            if (showAdOnReturn) {
                AlonePlayActivity.returnedFromPlay = false
                NovelMsgActivity.returnedFromNovel = false
                interstitialAdManager.showInterstitialAd(
                    this,
                    1,
                    AlonePlayActivity.adScene
                )
                AlonePlayActivity.adScene = ""
            }
        }
        // firstResume is cleared on the first resume that has no pending notification payload.
        if (firstResume && pendingNotifyJson.isEmpty()) {
            firstResume = false
        }
        // 处理通知跳转
        if (pendingNotifyJson.isNotEmpty()) {
            AlonePlayActivity.fromSource = "notify"
            val jumpNovelIdFromIntent = intent.getLongExtra("novelId", 0L)
            if (jumpNovelIdFromIntent > 1) {
                pendingNotifyJson = ""
                NovelMsgActivity.launch(this, jumpNovelIdFromIntent, "notify")
            } else {
                val intent =
                    Intent(this, AlonePlayActivity::class.java)
                intent.putExtra("json", pendingNotifyJson)
                startActivity(intent)
                pendingNotifyJson = ""
            }
        }
        // 未开启时隐藏 tjLayout
        if (!tjLayoutShow) {
            setTjLayout(false)
        }
        // 补弹之前未能弹出的续看弹窗
        if (pendingShowPopup && !isFinishing && !isDestroyed) {
            pendingShowPopup = false
            showContinuePopup()
        }
    }

    /**
     * An empty nameText always hides the layout. Showing it additionally requires tjLayoutShow,
     * while hiding needs no check.
     */
    fun setTjLayout(show: Boolean) {
        if (nameText?.text.toString().isEmpty()) {
            tjLayout?.visibility = View.GONE
            return
        }
        if (show) {
            if (!tjLayoutShow) return
            tjLayout?.visibility = View.VISIBLE
        } else {
            tjLayout?.visibility = View.GONE
        }
    }

    /**
     * Three gates apply: not blocked, tab ads enabled, and more than showTabTime seconds since the
     * stored time. For example, with showTabTime 60 and the last stamp 30 s ago, nothing happens.
     * The stamp is updated before the show call, so each attempt starts a new interval.
     */
    fun showTabGG() {
        // 先判断是否可以显示
        if (adsBlocked) {
            return
        }
        // 再判断是否到达时间
        if (tabAdEnabled) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - AppPrefs.getPrefs().getLong(
                    "setShowTabGGTime",
                    0L
                ) > showTabTime * 1000
            ) {
                AppPrefs.getPrefs().edit {
                    putLong(
                        "setShowTabGGTime",
                        System.currentTimeMillis()
                    )
                }
                interstitialAdManager.showInterstitialAd(
                    this,
                    2,
                    AlonePlayActivity.adScene
                )
            }
        }
    }

    fun showVipDialog() {
        // VipBillingManager decides whether to show; the callback is handed this activity.
        VipBillingManager.showVipDialog(
            VipDialogCallback(this, 0)
        )
    }

    /**
     * This is equivalent to `by viewModels()`: the instance lives in this activity's
     * ViewModelStore and survives configuration changes.
     */
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Companion fields are process-wide statics: they outlive activity recreation and are shared
     * with other classes, so changes made here persist across home instances.
     */
    companion object {
        var homeFlag = false
        var feedFlag = false
        @JvmField
        var showTabTime: Int = 60
        var creatAc = false
        @JvmField
        var bannerIsShow = false
        var feedAdGap = 6
        var popupFlag = false
        var homeAdGap = 2
        // 从播放页/阅读页返回时是否展示插屏
        @JvmField
        var showAdOnReturn = false
        // 是否允许切换 tab 时展示插屏
        @JvmField
        var tabAdEnabled = false
        var splashFlag = false
        var rewardFlag = false
        // True from onCreate until onDestroy of the home screen.
        var mainIsHave = false
        var popupLimit = 2
        // When false, onResume hides tjLayout and setTjLayout refuses to show it.
        @JvmField var tjLayoutShow = true
        var splashLimit = 3
        var rewardLimit = 3
        var currentTab: Int = 1  // 0=HomeTab, 1=ForYou(FeedTab)
        @JvmField
        var int_req_feed = false
        var comAllList: MutableList<ShortPlay> = ArrayList()
        @JvmField
        var seeNumTj = 6
        var homeAdSwitch = true
        @JvmField
        var backShowSplashNum = 2
        var feedAdSwitch = true
        var nativeLimit = 1
        var channelName = ""
        var popupSwitch = true
        var refreshMinutes = 10
        var splashSwitch = true
        // Read once in onCreate to choose the starting tab; only "home" selects tab 0.
        @JvmField
        var launch_open_page: String = "feed"
        var playSpeed = 2.0f
        var retryLimit = 3
        var pageSize = 10
        var preloadCount = 3
        var rewardSwitch = true
        var nativeSwitch = true
        var unlockStep = 1
        var unlockLimit = 2
        var dailyLimit = 2

        // Set from the remote config by RemoteConfigApplier.applyConfig; each keeps its default
        // until then.
        @JvmField var slipInterEnabled = false
        @JvmField var tabCountLimit = 3
        @JvmField var isShowYs = false
        @JvmField var tabCountLimitTwo = 3
        @JvmField var isShowTabYs = false
        @JvmField var nomrPage = 6
        @JvmField var evaluateDepth = 1
        @JvmField var noDeeplinkBackInt = true
        @JvmField var mainIsHaveFlag = false
        @JvmField var adIsOpen = true
        @JvmField var notifyAuto = false
        @JvmField var showTimeLimit = 10
        @JvmField var tjBackNum = 2
        @JvmField var defaultTabCount = 2
        @JvmField var countTwoA = 2
        @JvmField var countTwoB = 2
        @JvmField var noShowIds = ""
        @JvmField var isLoadMyPtVideo = true
        @JvmField var speed_prompt = 3
        @JvmField var speed_open = true
        @JvmField var ratioFactor = 2.0f
        @JvmField var countThree = 3
        @JvmField var watch_full_drama_time = 10
        @JvmField var watch_full_drama_botton = false
        @JvmField var guideEnabled = true
        @JvmField var feedStartMode = 1

        /** Set once the home screen has been created. */
        var isHomeCreated = false
        // Unlike mainIsHave, onDestroy does not clear this flag, so once set it stays true for the
        // rest of the process.
        fun onHomeCreated() {
            isHomeCreated = true
        }

        var hasRecentPlay = false
        var reloadFlag = true
        // Re-read from the remote video config on every access; it is null when the config or its
        // banner entry is missing.
        val bannerListId: String? get() = RemoteConfigReader.getVideoSetConfig()?.banner
    }
    /**
     * Assigned in onCreate; dispatchTouchEvent, onPause and autoPlay reach the feed fragment
     * through it and check it for null.
     */
    var feedPagerAdapter: FeedPagerAdapter? = null
}
