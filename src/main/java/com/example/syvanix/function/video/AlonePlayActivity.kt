/*
 * Hosts the player for one drama. onCreate builds the view holder, then initFragment reads the
 * drama JSON from the intent, resets the shared episode counters, settles the play source, sends
 * analytics and adds the list fragment that plays the episodes. Much of the playback state sits in
 * companion fields, so other player classes can read and change it while this screen is open;
 * onCreate, onResume and onDestroy reset or report those fields. Moving to a further episode by
 * swipe is blocked while allowToNext is false. The back key and the top button leave through
 * BackVideoShowActivity, and a close broadcast simply finishes the screen.
 */
package com.example.syvanix.function.video

import ads.reporting.AdEventReporter
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import app.billing2.VipBillingManager
import app.config.AppPrefs
import app.config.GlobalState
import app.dialog2.EpisodeGridAdapter
import app.dialog2.VipExpireDialog
import app.home.RemoteConfigApplier
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.listener.AdListener2
import app.media.MediaManager
import app.player.AloneSubscribeCallback
import app.dialog2.VipDiscountDialog
import app.player.AlonePlayListFragment
import app.player.ShortPlayActionCallback
import app.player.ShortPlayDetailFragment2
import app.player.SubscribePopListener
import views.ViewFinder
import com.android.billingclient.api.ProductDetails
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.firebaseConfig.ProductConfig
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.view.PinClickImageView
import com.google.gson.Gson
import com.shortbox.drama.R
import crash.report.CrashReporter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.commit

class AlonePlayActivity : BaseActivity2() {
    /**
     * The list fragment added by initFragment. It stays null when the play data does not parse,
     * and it is read on each touch release to end the current page's long-press speed-up.
     */
    var frag: AlonePlayListFragment? = null
    /**
     * View holder built in onCreate; primary is used as the root layout and tertiary as the back
     * button view.
     */
    private lateinit var binding: CrashReporter
    /**
     * Id of the open drama, copied from the parsed data; 0 until then. It is passed to
     * BackVideoShowActivity and sent with exit_drama.
     */
    var videoId:Long = 0L
    /**
     * Product id and purchase point of the last startToPay call, stored even when no matching
     * product is found.
     */
    var mbuyId = ""
    var mpointName = ""
    companion object{
         /**
          * Cleared to false each time a player screen is created.
          */
         var adShowing=false
         var dramaIdText=""
         /**
          * While false, upward finger movement is swallowed in dispatchTouchEvent; onCreate sets
          * it back to true.
          */
         @JvmField var allowToNext=true
         /**
          * Taken from the "playTime" intent extra in onCreate, 0 when the extra is absent.
          */
         @JvmField var playTime=0L
         /** The drama of the first successful deep link; its unlock rules differ. */
         @JvmField var lastDramaTag=""
         /**
          * currentEpisode, epMax, epMin and adTimes are reset in initFragment and sent with
          * exit_drama in onDestroy. epMax and epMin both start at the opening index, so opening at
          * index 4 gives 4 and 4.
          */
         var currentEpisode=0
         var epMax=1
         var epMin=1
         @JvmField var adPlayCount=0
         var adTimes=0
         /**
          * Play source such as "deeplink" or "no_deeplink". When it is empty on entry, it is read
          * back from the "setPlayFrom" preference, and the result is saved there again.
          */
         @JvmField var fromSource=""
         var playbackSpeed = 1.0f
         /**
          * True from onCreate until onDestroy.
          */
         var isPlay:Boolean=false
         var lastPlayCount = 0
         /**
          * Set true on create and on resume, except that a "no_deeplink" entry leaves it false
          * while MainActivity.mainIsHave is false.
          */
         var canAutoPlay:Boolean=false

        /** Set while a player screen has been created and not yet taken up by the caller. */
        var isCreat = false
        /** Set when a player screen closes; the main screen may then show its back interstitial. */
        var returnedFromPlay = false
        /** The drama the last closed player showed, for that interstitial's report. */
        var adScene = ""
        var playEndNum = 0
        var showVideoCheckUserNum = 0
        var showAdNum = 0
        var showVideoNum = 0
        var showSave = false
        var showJsMin = Int.MAX_VALUE
        var showJsMax = 0
        var playCount = 0
        var totalPlay = 0
        var adShowCount = 0
        var isShowSaveGuide = false

        /**
         * Looks up buyId in the loaded product list and keeps the first match. With a match it
         * builds PurchaseInfo from the price label and count, the offer token and the config's day
         * count (0 when there is no config), then launches the purchase and hands the result to
         * ShortPlayActionCallback. Without a match, only mbuyId and mpointName change and no
         * purchase starts.
         */
        fun startToPay(act: AlonePlayActivity,buyId:String,pointName:String){

            var tempDet:ProductDetails?=null
            for (productDetails2 in ProductCatalogHelper.productDetailsList) {
                if (productDetails2.productId==buyId){
                    tempDet=productDetails2
                    break
                }
            }
            act.mbuyId=buyId
            act.mpointName=pointName
            if (tempDet!=null) {
                val priceInfo = ProductCatalogHelper.getPriceInfo(tempDet)
                var productBean: ProductConfig.ProductBean? = ProductCatalogHelper.findProductBean(tempDet.productId ?: "")

                var purchaseInfo = PurchaseInfo(
                    false,
                    tempDet,
                    "0",
                    0,
                    priceInfo.label,
                    priceInfo.count,
                    100,
                    ProductCatalogHelper.getOfferToken2(tempDet),
                    productBean?.day?:0
                )
                VipBillingManager.launchPurchase(act, purchaseInfo) { ShortPlayActionCallback(act,buyId,pointName,0).invoke(it) }
            }
        }
    }
    /**
     * Intent extras are read once, on first access: the drama JSON, the start index (default 0)
     * and a flag that is passed to the fragment as "is_show_xj".
     */
    val dataJson: String by lazy { intent.getStringExtra("json") ?: "" }
    val index: Int by lazy { intent.getIntExtra("index", 0) }
    val isShowDialog: Boolean by lazy { intent.getBooleanExtra("isshow", false) }
    /**
     * Built lazily; initFragment sets the listeners on this and on dialogViewModel.
     */
    val playerViewModel by lazy { EpisodeGridAdapter() }
    val dialogViewModel by lazy { VipExpireDialog() }
    /** The discount pay dialog, built on first use. */
    val loctToken = lazy { VipDiscountDialog() }
    /**
     * Set when a blocked upward move is swallowed, so the warning toast shows once, on the next
     * release, and not on every move event.
     */
    var toastPending=false

    var isShouldToSetResData = false
    /**
     * Finishes the screen on any "Br_Action_closePlay" broadcast. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    inner class PlayBreadRecver : BroadcastReceiver(){
        override fun onReceive(p0: Context?, p1: Intent?) {
            finish()
        }
    }
    /**
     * Y position of the last press. It is not updated on move, so dy is always measured from the
     * press point.
     */
    private var lastTouchY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = ev.x
                    lastTouchY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val y = ev.y
                    val dy = y - lastTouchY // 变化量
                    // A negative dy means the finger moved up. For example, a press at 800 that
                    // moves to 650 gives -150, the gesture for the next episode. Returning false
                    // keeps the event away from the pager.
                    if (!allowToNext && dy < 0) {
                        toastPending = true
                        return false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val fragment = this.frag
                    // The speed-up ends only when the fragment is attached and its index lies
                    // inside its page list.
                    if (fragment != null && fragment.isAdded) {
                        val fragmentList = fragment.playerFragments
                        val currentIndex = fragment.index
                        if (fragmentList.size > currentIndex) {
                            val frag = fragmentList[currentIndex] as ShortPlayDetailFragment2
                            frag.endLongPressSpeed()
                        }
                    }
                    if (toastPending) {
                        toastPending = false
                        Toast.makeText(this, resources.getString(R.string.xj_sx_msg), Toast.LENGTH_SHORT).show()
                        // The release that follows a blocked move is swallowed as well.
                        return false
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Counts the stored type "1" records and adds one for this drama unless it is already stored.
     * Four stored records without this drama give 5, which sends drama5_show; if this drama is one
     * of the four, the count is 4 and nothing is sent. Only counts 2 and 5 report.
     */
    fun reportDramaShow(videoId:Long){
        val myMedia = SaveDatabase.getDataBase(this)
        val likeList = myMedia.recordDao.getAllVideoDataByType("1")
        // counts the current drama as well when it is not stored yet
        var count=likeList.size+1
        for (data in likeList){
            if (data.id==videoId){
                count--
                break
            }
        }
        when(count){
            2->{
                AdEventReporter.reportDepth(10,"drama2_show")
            }
            5->{
                AdEventReporter.reportDepth(11,"drama5_show")
            }

        }
    }
    fun initFragment() {


        // The listeners are set before parsing, so they are in place even when the data fails.
        playerViewModel.clickListener = SubscribePopListener(this)
        dialogViewModel.callback = AdListener2(this,11)
        val gson = Gson()
        try {
            // A null parse result skips all setup and leaves the screen open without a fragment.
            val data1 = gson.fromJson(dataJson, ShortPlay::class.java)
            if (data1 != null) {
                epMax = index
                epMin = index
                currentEpisode = 0
                adTimes = 0
                videoId = data1.id
                dramaIdText= data1.id.toString()
                GlobalState.channelName = data1.id.toString()
                reportDramaShow(data1.id)

                if (fromSource.isNullOrEmpty()){
                    fromSource=AppPrefs.getPrefs().getString("setPlayFrom", "") ?: ""
                }
                val editor = AppPrefs.getPrefs().edit()
                editor.putString("setPlayFrom", fromSource)
                editor.apply()
                // A non-deep-link entry removes this drama from the saved seen-id list and writes
                // the list back.
                if (fromSource=="no_deeplink"){
                    var set=AppPrefs.getSeeVideoIdList()
                    if (set.contains(data1.id)){
                        set.remove(data1.id)
                        val editor2 = AppPrefs.getPrefs().edit()
                        editor2.putString("setSeeVideoIdList", AppPrefs.getGson().toJson(set))
                        editor2.apply()
                    }
                }
                var shortType="pangle"
                // Dramas without categories are reported as "own", all others as "pangle".
                if (data1.categories.isNullOrEmpty()){
                    shortType="own"
                }
                val idList = AppPrefs.getVideoNovelShowPoint().getVideoIds()
                // drama_episodes is sent only when this id is not yet in the stored
                // comma-separated show-id list, and only after addVideoNovelShowId is called with
                // it.
                if (!(idList?:"").split(",").contains(data1.id.toString())){
                   AppPrefs.addVideoNovelShowId(1,data1.id.toString())
                    AdEventReporter.trackEvent("drama_episodes",
                            "episodes" to "1",
                            "drama_id" to data1.id.toString(),
                            "drama_language" to data1.language,
                            "drama_type" to shortType
                    )
                }

                var limitStatus = LocalPlayCache.getLimitLabel(data1.id)
                AdEventReporter.trackEvent("drama_event",
                        "action" to "join",
                        "drama_id" to data1.id.toString(),
                        "from" to fromSource,
                        "drama_language" to data1.language,
                        "drama_type" to shortType,
                        "drama_limit" to limitStatus
                )
                var eventVideo=FeedManager.findVideoByDramaId(data1.id)
                val message = eventVideo?.secondary_type?:""
                // Sends one drama_event for each comma-separated secondary type. When the drama is
                // missing from the feed or has no type, the empty string still splits into one
                // empty entry, so one event goes out with an empty sen_type.
                for (eventName in message.split(",")) {
                    var limitStatus = LocalPlayCache.getLimitLabel(data1.id)
                    AdEventReporter.trackEvent("drama_event",
                            "action" to "secondary_type",
                            "drama_id" to data1.id.toString(),
                            "from" to fromSource,
                            "sen_type" to eventName,
                            "drama_language" to data1.language,
                            "drama_type" to shortType,
                            "drama_limit" to limitStatus)
                }

                val fragment = AlonePlayListFragment()
                val bundle = Bundle()
                bundle.putParcelable("param1", data1)
                bundle.putInt("index", index)
                bundle.putBoolean("is_show_xj", isShowDialog)
                fragment.arguments = bundle
                // Stored in frag before the commit, so touch handling can reach the fragment.
                this.frag=fragment
                supportFragmentManager.commit {
                    fragment.let { it1 -> add(R.id.content_layout, it1) }
                }
            }
        } catch (e: Exception) {
            // malformed play data leaves the screen without a fragment, so it is logged and closed
            Log.e("AlonePlayActivity", "Failed to open play data", e)
            finish()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreat = true
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val view = layoutInflater.inflate(R.layout.activity_alone_play, null, false)
        // A missing view throws with the resource name instead of continuing with a half-built
        // screen.
        val contentLayout = ViewFinder.findChildViewById(R.id.content_layout, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_layout))
        val root = view as RelativeLayout
        val videoState = ViewFinder.findChildViewById(R.id.video_state, view) as PinClickImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.video_state))
        binding=CrashReporter(22, root, contentLayout, videoState)
        setContentView(root)
        adjustNavigationBar(binding.primary as RelativeLayout)
        // Runs after setContentView, because the fragment is added into content_layout.
        initFragment()

        // These shared flags are reset here, so values left by an earlier player screen do not
        // carry over.
        allowToNext=true
        canAutoPlay=true
        isPlay=true
        lastPlayCount=0
        adShowing = false

        // Each emptyResult emission tries the expire dialog; the observer is tied to this
        // activity's lifecycle.
        VipBillingManager.emptyResult.observe(this) {
            showExpireDialog()
        }

        playbackSpeed = 1.0f

        playTime=intent.getLongExtra("playTime",0L)
        registerReceiver(myRedc, IntentFilter("Br_Action_closePlay"), RECEIVER_EXPORTED)
        if (fromSource=="no_deeplink"){
            if (!MainActivity.mainIsHave){
                canAutoPlay=false
            }
        }

        MainActivity.tjLayoutShow=false
        AdEventReporter.reportDepth(3,"enter_drama")
        // These FeedManager flags are set on every entry. languageCode is set true only for the
        // two deep-link sources and is otherwise left as it was.
        FeedManager.apply {
            needsRebuild = true
            synced = true
            loadingFlag = true
            if (fromSource == "deeplink" || fromSource == "no_deeplink") {
                languageCode = true
            }
        }
        (binding.tertiary as PinClickImageView).initUi("drama")
        (binding.tertiary as PinClickImageView).setOnClickListener {
            // The top button behaves the same as the back key.
            toBackAc()
        }
    }

    val myRedc by lazy {  PlayBreadRecver()}

    /**
     * Marks returnedFromPlay and stores the drama id in adScene for the main screen. It also
     * clears lastDramaTag and reports the final episode range and ad count.
     */
    override fun onDestroy() {
        super.onDestroy()
        isPlay=false
        lastDramaTag=""
        unregisterReceiver(myRedc)
        returnedFromPlay = true
        adScene = videoId.toString()
        AdEventReporter.trackEvent("exit_drama",
            "episode" to currentEpisode,
            "ad_times" to adTimes,
            "drama_id" to videoId.toString(),
            "ep_max" to epMax,
            "ep_min" to epMin
        )
        MediaManager.mediaLoaded=false
    }

    /**
     * Back is always consumed and routed through toBackAc; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK->{
                toBackAc()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Re-applies remote config on every resume and recomputes canAutoPlay with the same rule as
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        GlobalState.subtitle="drama_show"
        RemoteConfigApplier.applyConfig()
        isShouldToSetResData=true
        canAutoPlay=true
        if (fromSource=="no_deeplink"){
            if (!MainActivity.mainIsHave){
                canAutoPlay=false
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }
    /**
     * Shows the dialog only when the user has a stored product id,
     * VipBillingManager.isBillingAvailable() returns false, "setIsShowExDialog" is not false (it
     * defaults to true) and that id is in the loaded product list. The dialog receives the price
     * label, the localized name and the id.
     */
    fun showExpireDialog(){
        val userInfo = AppPrefs.getUserInfo()
        if (userInfo?.ste_val_babo.isNullOrEmpty()){
            return
        }
        if (VipBillingManager.isBillingAvailable()){
            return
        }
        if (!AppPrefs.getPrefs().getBoolean("setIsShowExDialog",true)){
            return
        }
        var tempDet:ProductDetails?=null
        for (productDetails2 in ProductCatalogHelper.productDetailsList) {
            if (productDetails2.productId==userInfo?.ste_val_babo?:""){
                tempDet=productDetails2
                break
            }
        }
        if (tempDet!=null){
            val priceInfo = ProductCatalogHelper.getPriceInfo(tempDet)
            dialogViewModel.show(
                this,
                priceInfo.label?:"",
                ProductCatalogHelper.getLocalizedProductName(userInfo?.ste_val_babo?:""),
                userInfo?.ste_val_babo?:"")

        }
    }
    /**
     * Passes the result of checkInterstitialAd to AloneSubscribeCallback, built with this screen
     * and 1.
     */
    fun showVipDialog(){
        VipBillingManager.checkInterstitialAd { vip, type -> AloneSubscribeCallback(this,1).invoke(vip, type) }
    }
    /**
     * Starts BackVideoShowActivity with the drama id, then finishes this screen.
     */
    fun toBackAc(){
        val intent = Intent(this, BackVideoShowActivity::class.java)
        intent.putExtra("videoId",videoId)
        startActivity(intent)
        finish()
    }
}
