/*
 * Runs the app's main screen: a three-page ViewPager2 with a bottom TabLayout, a "continue
 * watching" popup, and the routing of deep links, notifications and first-install recommendations
 * to AlonePlayActivity. onCreate must call getConfigMsg before initView and initOther, because the
 * companion flags it fills decide whether banners, tab ads and reward loading run. The popup's
 * data comes from SaveDao through changeSaveData, and isShowBtmTj gates it: once the user closes
 * or opens the popup, it stays hidden until changeSaveData finds records again. onResume runs
 * autoPlay and autoByNotify every time, and each consumes its pending target
 * (WelcomeActivity2.toId or fromNotifyJson) so it launches only once.
 */
package com.example.syvanix

import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.WelcomeActivity2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.utils.AdBannerUtils
import com.example.syvanix.utils.AdJlTabUtils
import com.example.syvanix.utils.AdTabUit
import com.example.syvanix.utils.AdmobFullYsUtils
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MyNitifyUtils
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.NovelGetDataUtis
import com.example.syvanix.utils.NovelUtils
import com.example.syvanix.utils.QxUtlis
import com.example.syvanix.utils.TimerBroadcastReceiver
import com.example.syvanix.utils.VideoDataUtils
import com.example.syvanix.view.ErrTosatDialog
import com.example.syvanix.view.MainVideoListFragment
import com.example.syvanix.view.MainVideoPlayListFragment
import com.example.syvanix.view.MySetFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import java.util.Random

class MainActivity : BaseActivity2() {
    /**
     * Reuses the fragment the FragmentManager restored under tag "f1". FragmentStateAdapter tags
     * each fragment "f" plus its item id, which is the position by default, so this is page 1 and
     * the adapter does not get a second instance after recreation.
     */
    val playlistFrg: MainVideoPlayListFragment by lazy {
        supportFragmentManager.findFragmentByTag("f1") as? MainVideoPlayListFragment
            ?: MainVideoPlayListFragment()
    }

    private val adJlTab: AdJlTabUtils by lazy {
        AdJlTabUtils()
    }
    private val adTabUitss: AdTabUit by lazy {  AdTabUit() }


    private val bannerUtils: AdBannerUtils by lazy {
        AdBannerUtils()
    }
    private val qxutls: QxUtlis by lazy {
        QxUtlis(this)
    }

    private val ysGG: AdmobFullYsUtils by lazy { AdmobFullYsUtils() }
    private val novelUtils:NovelGetDataUtis by lazy {
        NovelGetDataUtis()
    }

    /**
     * Registers the timer receiver that onDestroy unregisters. The banner is attached only when
     * getConfigMsg has already set bannerIsShow from the config.
     */
    private fun initOther() {
        regisTimerBroadcastReceiver()
        CacheData.end_event = "discover"
        qxutls.reqNotif(true)
        if (bannerIsShow) {
            bannerUtils.addViewToAc(this, findViewById<FrameLayout>(R.id.ad_view_container))
        }
        novelUtils.setNovelNotifyData()
        NovelUtils.initConfig()
    }

    /**
     * Binds the continue-watching popup views, builds the pager and tabs, and checks whether the
     * playback SDK is available in this environment.
     */
    private fun initView() {
        isCreatAc = true
        AnalysisShorft.sendAcPotion("enter_home",2)
        tj_layout = findViewById(R.id.tj_layout)
        tj_name = findViewById(R.id.name)
        tj_msg = findViewById(R.id.msg)
        to_See = findViewById(R.id.to_See)
        tj_iv = findViewById(R.id.iv)
        // A tap opens the saved drama at its saved episode. The layout is hidden either way, and
        // isShowBtmTj is cleared so that onResume and setTjLayout(true) keep it hidden.
        tj_layout?.setOnClickListener {
           showTjBena?.let {
               sendTjPoint(1)
               AlonePlayActivity.form = "continue_popup"
               // The stored ysBean is serialized as a ShortPlay, the same JSON form that every
               // other launch of AlonePlayActivity in this class uses.
               val json = gson.toJson(it.ysBean, ShortPlay::class.java)
               val it1 = Intent(this, AlonePlayActivity::class.java)
               it1.putExtra("json", json)
               it1.putExtra("index",it.seeIndex)
               startActivity(it1)
           }
            setTjLayout(false)
            isShowBtmTj  = false
        }
        var fragViewPager = findViewById<ViewPager2>(R.id.vp2_fragments)
        fragmentListAdapter = MainFragmentListAdapter(this)
        //给ViewPager2设置适配器
        fragViewPager.adapter = fragmentListAdapter
        // A limit of 3 covers all three pages, so none of the fragments is detached while the user
        // switches tabs.
        fragViewPager.setOffscreenPageLimit(3)
        val tab_layout = findViewById<TabLayout>(R.id.tab_layout)
        val titleList1 = ArrayList<String>()
        tab_layout.addTab(tab_layout.newTab())
        tab_layout.addTab(tab_layout.newTab())
        tab_layout.addTab(tab_layout.newTab())
        titleList1.add(resources.getString(R.string.main_page))
        titleList1.add(resources.getString(R.string.recommend_page))
        titleList1.add(resources.getString(R.string.mine_page))
        var iconList = ArrayList<Int>()
        iconList.add(R.drawable.main_b_bg1)
        iconList.add(R.drawable.main_b_bg2)
        iconList.add(R.drawable.main_b_bg3)
        //TabLayout和ViewPager2关联
        var meditator =
            TabLayoutMediator(tab_layout, fragViewPager) { tab: TabLayout.Tab, position: Int ->
                val tabItemView =
                    LayoutInflater.from(this).inflate(R.layout.main_btom_layout, null)
                // Titles and icons are indexed by pager position, so both lists must have at least
                // as many entries as the adapter's three fragments.
                tabItemView.findViewById<TextView>(R.id.tv).text = titleList1[position]
                tabItemView.findViewById<TextView>(R.id.tv).maxLines = 1
                tabItemView.findViewById<TextView>(R.id.tv).ellipsize = TextUtils.TruncateAt.END
                tabItemView.findViewById<TextView>(R.id.tv)
                tabItemView.findViewById<TextView>(R.id.iv).setBackgroundResource(iconList[position])
                tab.customView = tabItemView
            }
        meditator.attach()
        // Opens on the middle page (the playlist), which matches the SHOW_PAGE = 1 that onCreate
        // sets.
        fragViewPager.setCurrentItem(1)

        fragViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // SHOW_PAGE tells sendTjPoint whether the popup event came from "home" (page 0) or
                // "for_you" (any other page).
                SHOW_PAGE = position
                showTabGG()
            }
        })
        var dialog = ErrTosatDialog()
        // The result is posted with runOnUiThread before the dialog is shown. Only NOT_SUPPORT
        // reports an event and shows ErrTosatDialog. If showing the dialog throws, the exception
        // is swallowed, so the screen keeps running.
        PSSDK.checkPlayStatus {
            runOnUiThread {
                when (it) {
                    PSSDK.ServiceAvailableResult.NOT_SUPPORT -> {
                        try {
                            AnalysisShorft.sendPointShort("copyright_event","action"," show")
                            dialog.show(this)
                        } catch (e: Exception) {
                        }
                    }
                    else -> {

                    }
                }

            }
        }

        // Closing the popup hides it, stops it from coming back through setTjLayout(true), and
        // reports type 2, which sendTjPoint maps to "close".
        findViewById<TextView>(R.id.close_tj).setOnClickListener {
            setTjLayout(false)
            isShowBtmTj  = false
            sendTjPoint(2)
        }
    }

    /**
     * fromNotifyJson is read from the launch intent in onCreate. It is cleared after one launch so
     * later resumes do not reopen the same drama.
     */
    fun autoByNotify(){
        if (fromNotifyJson. length>0){
            AlonePlayActivity.form = "notify"
            val it1 = Intent(this, AlonePlayActivity::class.java)
            it1.putExtra("json", fromNotifyJson)
            startActivity(it1)
            fromNotifyJson = ""
        }
    }

    /**
     * Marks the first-show flag before any check, so the recommendation is tried at most once even
     * when no configured id matches.
     */
    fun autoNoDeepInstall(){
        if (MySpUtils.getIsFirstShowTj()) {
            MySpUtils.setIsFirstShowTj()
            MySpUtils.cOnfigBean?.let { configBean ->
                if ( configBean.organize_command!=null&&configBean.organize_command?.no_deeplink_open == true) {
                    // split always returns at least one element, so an empty setting gives a
                    // single empty id. That id matches nothing and ends at the empty-list return.
                    var no_deeplink_recommend = configBean.organize_command?.no_deeplink_recommend?:"101057,101055,101058,101053,101044"
                    var listsn = no_deeplink_recommend.split(",")
                    if (listsn.size > 0) {
                       var adapter =  fragmentListAdapter?.playFrg
                        adapter?.frgAllDatas?.let {
                            var newlist = mutableListOf<ShortPlay>()
                            // Matches in the order of the config ids and takes the first loaded
                            // item per id. For example, with ids "101057,101055" and only 101055
                            // loaded, newlist is [101055], and Random picks it.
                            for (s in listsn){
                                for (item in it){
                                    if (s  == item.id.toString()){
                                        newlist.add(item)
                                        break
                                    }
                                }
                            }
                            // none of the recommended ids is in the loaded list
                            if (newlist.isEmpty()) {
                                return
                            }
                            var bean = newlist[Random().nextInt(newlist.size)]
                            val json = gson.toJson(bean , ShortPlay::class.java)
                            AlonePlayActivity.form = "no_deeplink"
                            val it1 = Intent(this, AlonePlayActivity::class.java)
                            it1.putExtra("json", json)
                            startActivity(it1)
                        }

                    }
                }
            }
        }
    }

    /**
     * Does nothing until the playlist fragment has loaded data, so a pending toId survives until a
     * later resume. An empty toId falls through to the one-time no-deeplink recommendation
     * instead.
     */
    fun autoPlay() {
        // Here json is the Gson instance. The val json inside the loop shadows it with the
        // serialized string.
        val json = gson


        val playList =  fragmentListAdapter?.playFrg?.frgAllDatas
        if (!playList.isNullOrEmpty()){
            if (WelcomeActivity2.toId.length==0){
                autoNoDeepInstall()
                return
            }
            if (WelcomeActivity2.toId.contains("novel")){
                try {
                    // Strips the "novel" marker and parses the rest as the novel id, so "novel123"
                    // becomes 123. A parse failure is swallowed, and toId is still cleared below.
                    val no =  WelcomeActivity2.toId.replace("novel","").toLong()
                    AnalysisShorft.sendPointShort("novels_deeplink",
                        "action","deeplink",
                        "data_url",WelcomeActivity2.deepLink,
                        "novels_id",no.toString())
                    NovelMsgActivity.startActivity(this,no,"deeplink")
                }catch (e:Exception){}
            }else{
                fragmentListAdapter?.playFrg?.frgAllDatas?.let {
                    for (item in it) {

                        if (item.id.toString().equals(WelcomeActivity2.toId)) {
                            try {
                                // The deeplink event is posted 200 ms later on tj_name's handler.
                                // If tj_name is null, the event is not sent.
                                tj_name?.postDelayed({
                                    AnalysisShorft.sendPointShort("deeplink",
                                        "action","deeplink",
                                        "data_url",WelcomeActivity2.deepLink,
                                        "drama_id", WelcomeActivity2.toId,
                                        "primary_type",  VideoDataUtils.getLocalVideoBeanById(item.id)?.primary_type?:""
                                        ,"secondary_type", VideoDataUtils.getLocalVideoBeanById(item.id)?.secondary_type?:""
                                    )
                                },200)

                            }catch (e:Exception){}
                            // Setting the first-show flag here stops autoNoDeepInstall from also
                            // launching a recommendation after a deep link was served.
                            MySpUtils.setIsFirstShowTj()
                            val json = json.toJson(item, ShortPlay::class.java)
                            AlonePlayActivity.form = "deeplink"
                            val it1 = Intent(this, AlonePlayActivity::class.java)
                            it1.putExtra("json", json)
                            startActivity(it1)
                            break
                        }
                    }
                }
            }


            // toId is cleared whether or not a drama matched, so a deep link is handled on one
            // resume only.
            WelcomeActivity2.toId  = ""
        }
    }

    private var tj_iv: ImageView? = null
    var isChange =false
     /**
      * Shows the tab-switch ad only when it is enabled and more than showTabTime seconds have
      * passed since the stored stamp. With the default of 60, that is 60000 ms. onCreate resets
      * the stamp, so the first ad waits a full interval after launch.
      */
     fun showTabGG() {
        if (mainTabQhIsShow){
            if ( System.currentTimeMillis() - MySpUtils.showTabGGTime > 1000  * showTabTime){
                MySpUtils.setShowTabGGTime()
                adTabUitss.showTabAD(this , 2)
            }
        }
     }
    private var tj_name: TextView? = null
    private var tj_msg: TextView? = null
    private var to_See: TextView? = null
    private var tj_layout: RelativeLayout? = null
    private var reDao: SaveDao? = null
    private var showTjBena: SaveShortPlay? = null
    /**
     * Runs the language refresh once per activity: isChange becomes true as soon as any saved
     * record exists, even when the languages already agree. The first saved record's language is
     * compared with the first item of the new feed.
     */
    fun changeSaveData(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        reDao = SaveDatabase.getDataBase(this).getRecordDao()
        if (!this.isChange) reDao?.let { reDao->
            var dao =  reDao.getAllData()
            if (!dao.isNullOrEmpty() &&  dao.size > 0 ){
                isChange = true
                var language = dao.get(0).language
                result.dataList?.let { datalist->
                    if (datalist.isNotEmpty() && datalist.get(0).language != language){
                        for (item in dao){
                            for (oka in result.dataList) {
                                if (oka.id == item.id){
                                    // Each record is deleted and then added again with the feed's
                                    // title, description, cover, language and categories, so the
                                    // saved history shows in the new language.
                                    reDao.deleteData(item)
                                    item.title = oka.title
                                    item.desc = oka.desc
                                    item.coverImage = oka.coverImage
                                    item.language = oka.language
                                    item.categoriesJson = gson.toJson(oka.categories)
                                    reDao.addData(item)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        // Type "1" records are sorted with SaveShortPlay's own ordering, and the first one becomes
        // the popup. An empty result hides the popup and blocks it until records appear.
        var data = reDao?.getAllVideoDataByType("1")
        data?.sort()
        data?.let {
            if (it.size>0){
                isShowBtmTj = true
                showTjBena = it[0]
                sendTjPoint(0)
                setTjLayout(true)
                tj_name?.let {
                    it.text = showTjBena?.title?:""
                }
                tj_msg?.let {
                    // The "%s" in the R.string.di text is replaced with the saved episode index.
                    it.text = resources.getString(R.string.di).replace("%s",showTjBena?.seeIndex.toString())
                }
                tj_iv?.let {
                    Glide.with(this).load(  showTjBena?.coverImage?:"")
                        .override(150, 200)
                        .encodeQuality(70)
                        .placeholder(R.mipmap.img)
                        .into(it)
                }
            }else{
                setTjLayout(false)
                isShowBtmTj  = false
            }
        }
    }

    private var fragmentListAdapter : MainFragmentListAdapter? = null
    /**
     * The three fragments are created once, in init, and createFragment hands back those same
     * instances. Their order (home list, playlist, settings) must match the tab titles and icons.
     */
    inner class MainFragmentListAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        //定义存放Fragment的List集合
        private val fragmentList: MutableList<Fragment> = ArrayList()

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        init {
             fragmentList?.add(MainVideoListFragment())
            fragmentList?.add(playlistFrg)
             fragmentList?.add(MySetFragment())
         }

        /**
         * Gives the outer code access to the playlist fragment's loaded list (frgAllDatas) and to
         * stopPlay.
         */
        val playFrg: MainVideoPlayListFragment
            get() = playlistFrg
    }
    private var backtime = 0L
    /**
     * Exits only on a second back press within 2000 ms. The first press shows a toast and starts
     * the window.
     */
    override fun onBackPressed() {
        if ( System.currentTimeMillis() - backtime < 2000){
            super.onBackPressed()
        }else{
            Toast.makeText(this,resources.getString(R.string.backmsg),Toast.LENGTH_SHORT).show()
            backtime = System.currentTimeMillis()
        }
    }

    /**
     * The flags live in the companion, so they are shared with other screens and stay set across
     * MainActivity instances.
     */
    companion object{


        var mainIsHave = false
        var SHOW_PAGE = 1
        var mainIsShowCp = false
        var playIsShowCp =  false
        var mainTabQhIsShow =false
        var bannerIsShow = false
        var isShowYs = false
        var isShowTabYs = false
        var  nomrPage= 6
        var  js_page = 1
        var tabNum= 2
        var showTabTime =60
        var xjIsShowTabCp =false
        var ysGGnum = 3
        var tabYsNum =3
         var isShowBtmTj = true
        var isCreatAc = false

        var allList = mutableListOf<ShortPlay>()
      /**
       * Copies ad and paging settings from the stored config. Any missing value falls back to the
       * default written here, for example 6 free episodes, 1 unlock step and a 60-second tab-ad
       * interval.
       */
      public  fun getConfigMsg() {
            val config = MySpUtils.cOnfigBean
                 mainIsShowCp = config?.ad_command?.back_int?:false
                 playIsShowCp = config?.ad_command?.buy_slipint?:false
                 mainTabQhIsShow =config?.ad_command?.tab_int?:false
                 bannerIsShow = config?.ad_command?.collapsible_banner?:false
                ysGGnum = config?.ad_command?.instory_native_episode?:3
                isShowYs = config?.ad_command?.instory_native?:false
                tabYsNum = config?.ad_command?.fullscrn_native_episode?:3
                isShowTabYs = config?.ad_command?.fullscrn_native?:false
                 nomrPage =  config?.organize_command?.ep_free?:6
                js_page = config?.organize_command?.ep_unlock ?: 1
                tabNum = config?.ad_command?.slip_int_times?:2
                showTabTime =  config?.ad_command?.tab_int_times?:60
                xjIsShowTabCp = config?.ad_command?.tap_ep_int?:false
                seeNumTj =config?.organize_command?.drama_watch_ep?:6
                adIsOpen =config?.ad_command?.ads_switch?:true
                isShowJlDialog = config?.organize_command?.unlock_type?:true
        }



    var  seeNumTj  = 6
        var isShowJlDialog = true
        var  adIsOpen = true


    }

     /**
      * Replaces the shared allList with the new list, then picks the dramas whose ids appear in
      * the notification id setting. That setting falls back to a built-in list when the config has
      * none.
      */
     fun setBredRecvieData(list: List<ShortPlay>){
         allList.clear()
        allList.addAll(list)
        var showNotiyList = mutableListOf<ShortPlay>()
        var notifyIds = MySpUtils.cOnfigBean?.notify_config?.notify_id
            ?: "101040,101085,101087,101012,101056,101044,101045,101014,101006"
        for (data in allList){
            // This is a substring test on the whole comma-separated string. The second pass below
            // matches exact ids and puts the result in config order.
            if (notifyIds.contains("${data.id}")){
                showNotiyList.add(data)
            }
        }
        var idCountr = notifyIds.split(",")
        var tempNotifyList = mutableListOf<ShortPlay>()
        // The reordered list replaces the first selection only when it is non-empty. If no exact
        // id matched, the substring matches are kept.
        if (idCountr.size >= showNotiyList.size){
            for (ids in idCountr){
                   for (bean in showNotiyList){
                       if ( ids == bean.id.toString()){
                           tempNotifyList.add(bean)
                       }
                   }
            }
        }
        if (tempNotifyList.size>0){
            showNotiyList.clear()
            showNotiyList.addAll(tempNotifyList)
        }
        // The receiver gets a reference to this activity, and the selected dramas are handed to
        // MyNitifyUtils.
        timerBroadcastReceiver.setData(this)
        MyNitifyUtils.setData(showNotiyList)
    }

    var gson = Gson()
    /**
     * The layout is drawn behind the status bar. SHOW_PAGE and mainIsHave are reset for this
     * instance before the config and views are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        setContentView(R.layout.activity_main)
        SHOW_PAGE = 1
        mainIsHave= true

        getConfigMsg()
        initView()
        initOther()
        ysGG.loadAdmobNative()
        // The notification payload is only stored here. onResume, which runs after onCreate,
        // launches it through autoByNotify.
        fromNotifyJson = intent.getStringExtra("fromNotifyJson")?:""
        MySpUtils.setShowTabGGTime()
        // The loader is started only when the config's unlock_type is false.
        if (!isShowJlDialog){
            adJlTab.loadTopOe()
        }

        MyApplication.sendPointForAcQd(3)


    }

    var isfist =true
    private var fromNotifyJson  =  ""

    /**
     * Unregisters the receiver that initOther registered, and clears mainIsHave so other code can
     * tell the main screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(timerBroadcastReceiver)
        mainIsHave = false
    }

    /**
     * Stops playback in the playlist page whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        fragmentListAdapter?.playFrg?.stopPlay()
    }
    override fun onResume() {
        super.onResume()
        MySpUtils.setUserActiveMsg()
        // AlonePlayActivity.isCreat marks a return from the player. The flag is cleared only when
        // the back ad is enabled and shown, so with the ad off the location event is reported on
        // every resume.
        if (AlonePlayActivity.isCreat){
            AnalysisShorft.sendAdLocation("back_int")
            if ( mainIsShowCp){
                adTabUitss.showTabAD(this, 1 )
                AlonePlayActivity.isCreat = false
            }

        }
        // The first resume skips the banner refresh. When launched from a notification, isfist
        // stays true until a resume where fromNotifyJson is empty (after autoByNotify has cleared
        // it), so the refresh starts on the resume after that.
        if ( !isfist){
            bannerUtils.refh()
        }else{
            if (fromNotifyJson.length == 0){
                isfist = false
            }
        }
        autoPlay()
        autoByNotify()
        // Keeps the popup hidden after the user has dismissed or opened it, even if a view change
        // made it visible.
        if ( !isShowBtmTj){
            setTjLayout(false)
        }

    }




    private val timerBroadcastReceiver: TimerBroadcastReceiver by lazy { TimerBroadcastReceiver() }
    /**
     * Listens for the app's timer and fireBase actions and for unlock and close-system-dialog
     * events. The receiver is registered as not exported, so only this app's own broadcasts and
     * system broadcasts reach it.
     */
    fun regisTimerBroadcastReceiver(){
        val filter = IntentFilter()
        //监听闹钟发送的广播
        filter.addAction(TimerBroadcastReceiver.br_Action_timer)
        filter.addAction(TimerBroadcastReceiver.br_Action_fireBase)
        filter.addAction(Intent.ACTION_USER_PRESENT);   // 屏幕解锁
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(timerBroadcastReceiver, filter,  Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Type 0 reports "show", 1 reports "click", and any other value reports "close". When no popup
     * drama is set, the event is sent with drama_id 0.
     */
    fun sendTjPoint(type :Int){
        var action   = ""
         when(type){
             0->{
                 action  ="show"
             }
             1->{
                 action  ="click"

             }else->{
                 action  ="close"

             }
         }
        var from=""
        if (SHOW_PAGE==0){
            from="home"
        }else{
            from="for_you"
        }

        AnalysisShorft.sendPointShort("continue_popup",
            "action",action,
            "from",from,
            "drama_id",(showTjBena?.id ?: 0L).toString(),
            "primary_type",  VideoDataUtils.getLocalVideoBeanById(showTjBena?.id?:0)?.primary_type?:""
            ,"secondary_type", VideoDataUtils.getLocalVideoBeanById(showTjBena?.id?:0)?.secondary_type?:""
        )
    }

    /**
     * A request to show is ignored while isShowBtmTj is false. Hiding always goes through.
     */
    fun setTjLayout(isShow :Boolean){
        if (isShow){
            if (!isShowBtmTj) {
                return
            }
            tj_layout?.visibility = View.VISIBLE
        }else{
            tj_layout?.visibility = View.GONE
        }
    }


}
