/*
 * Loads the drama catalogue from two sources and merges them once both have answered: the PSSDK
 * feed, and a network list that is handed to VideoLocalPTUtils. getNetData checks play status and
 * then starts getLocalData and getPangleData; each one sets its own end flag and calls
 * setCheckData, and only the call that finds both flags true fills homeAllList, refreshes saved
 * records, builds the notification list and posts getDataEnd. autoPlay then reads the static
 * notify, deep-link and toId fields of WelcomeActivity2 and posts autoPlayVideo (with
 * autoPlayJson) or autoPlayNovel (with autoNovelId), clearing those fields so each request acts
 * once. setRcListData builds the home lists from `list` and configured id strings with built-in
 * fallbacks, then posts setRcListDataEnd.
 */
package com.example.syvanix.function.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.notify.NotifyBean
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.video.VideoNetGetUtils
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.notify.MyNitifyUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils
import com.example.syvanix.utils.videoPlay.tryLong
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.Random

class HomeViewModel: ViewModel() {
    /**
     * Set by autoPlay from a toId like "novel123" (giving 123) just before autoPlayNovel is
     * posted.
     */
    var autoNovelId = 0L
    /**
     * Written before getDataEnd is posted, so an observer of getDataEnd can read whether loading
     * produced any data.
     */
    var getErr = false
    /**
     * Once true, changeSaveData returns at once, so the language rewrite and the saveBeanList
     * refresh happen at most once per instance; it stays false while the database is empty.
     */
    var isChange = false //是否已经更新了点赞数据
    /**
     * The feed result; null after onFail, which setCheckData treats as "no feed data".
     */
    var presults: MutableList<ShortPlay>? = null
    /**
     * Both flags are reset in getNetData and set by the two loaders; setCheckData does nothing
     * until both are true.
     */
    private var getPangleEnd = false
    private var getLocalEnd = false
    val getDataEnd = MutableLiveData<Boolean>()
    val isShowLoadingDialog = MutableLiveData<Boolean>()
    val autoPlayVideo = MutableLiveData<Boolean>()
    val autoPlayNovel = MutableLiveData<Boolean>()
    /**
     * Gson JSON of the ShortPlay to open, always assigned before autoPlayVideo is posted.
     */
    var autoPlayJson = ""
    // 所有数据
    var homeAllList = mutableListOf<ShortPlay>()
    /**
     * Type "1" records, sorted, copied in by changeSaveData.
     */
    var saveBeanList = mutableListOf<SaveShortPlay>() //更新所有数据保存的点赞数据
    //主页的视频list
    var list: MutableList<ShortPlay> = mutableListOf()
    //视频页面的vp数据
    var vpList: MutableList<ShortPlay> = mutableListOf()
    /**
     * Type-4 videos followed by two empty placeholder ShortPlay items.
     */
    val newList: MutableList<ShortPlay> = mutableListOf()
    var listHot: MutableList<ShortPlay> = mutableListOf()
    var listGood:MutableList<ShortPlay> = mutableListOf()
    //推荐的榜单
    val mainphb:MutableList<ShortPlay> = mutableListOf()
    //主页推荐视频的vp
    val mainTjList: MutableList<ShortPlay> = mutableListOf()
    /**
     * One fragment per hot_recommend id that is found in `list`, in the configured order.
     */
    val showFragment: MutableList<HomeVpPlayFragment> = mutableListOf()
    val setRcListDataEnd = MutableLiveData<Boolean>()
    var gson = Gson()
    private var reDao = SaveDatabase.getDataBase(MyApplication.instacn).getRecordDao()
    /**
     * A null play is ignored.
     */
    fun addPlayBean(play: SaveShortPlay?){
        play?.let {
            reDao.addData(play)
        }
    }

    /**
     * Matches notifyDramaId against drama_id as strings; a match that has a play bean is
     * serialised and posted with source "notify".
     */
    fun autoByIdFromNotify(){
        val notifyToId = WelcomeActivity2.notifyDramaId
        if (notifyToId.isNotEmpty()){
            var getPlay = VideoDataUtils.getNormList().find {
                it.drama_id.toString() == notifyToId
            }
            getPlay?.let {
                if (it.getPlayBean() != null){
                    val json = gson.toJson(it.getPlayBean(), ShortPlay::class.java)
                    AlonePlayActivity.fromSource = "notify"
                    autoPlayJson = json
                    autoPlayVideo.postValue(true)
                }
            }
            // Cleared whether or not a match was found, so one notification id is tried only once.
            WelcomeActivity2.notifyDramaId = ""
        }
    }


    /**
     * Picks a random recommended drama for users without a deep link, limited to the case where
     * getIsFirstShowTj returns true.
     */
    fun autoNoDeepInstall(adapter: MainActivity.MainFragmentListAdapter? ){
        if (MySpUtils.getIsFirstShowTj() ){
            // Called before the config checks, so whatever it records happens even when nothing
            // ends up playing.
            MySpUtils.setIsFirstShowTj()
            //没有配置或者关闭
            if (MySpUtils.getVideoSetCOnfigBean()?.no_deeplink_open != true){
                return
            }
            //无深链用户的推荐列表
            val list = MySpUtils.getVideoSetCOnfigBean()?.no_deeplink_recommend?.split(",") ?: "101057,101055,101058,101053,101044".split(",")
            if (list.isNotEmpty() && adapter != null && adapter.getPlayFrg() != null){
                val rcList= adapter.getPlayFrg()?.getFrgAllDatas()
               if (rcList != null){
                   val canList = mutableListOf<ShortPlay>()
                   // Keeps the configured order and drops ids that are not in the fragment data;
                   // an id listed twice is added twice, which doubles its chance in the random
                   // pick.
                   list.forEach {
                        val find = rcList.find { item->
                            it == item.id.toString()
                        }
                       if (find != null){
                           canList.add(find)
                       }
                   }
                   if (canList.isNotEmpty()){
                       val index = if (canList.size > 0) {
                           // With 3 candidates this yields 0, 1 or 2.
                           Random().nextInt(canList.size)
                       } else {
                           0
                       }
                       val json = gson.toJson(
                           canList[index],
                           ShortPlay::class.java
                       )
                       AlonePlayActivity.fromSource = "no_deeplink"
                       autoPlayJson = json
                       autoPlayVideo.postValue(true)
                   }
               }
            }
        }
    }

    /**
     * Does nothing until the play fragment has data and a non-zero fragment size; the notify check
     * runs before any deep-link handling.
     */
    fun autoPlay(isAdEnd: Boolean, adapter: MainActivity.MainFragmentListAdapter? ) {
        if (adapter?.getPlayFrg()?.getFrgAllDatas()?.isNotEmpty() == true) {
            if ((adapter.getPlayFrg()?.getFragmentSize() ?: 0) == 0) return
            autoByIdFromNotify()
            if (WelcomeActivity2.deepLink.isNotEmpty() && WelcomeActivity2.toId.isEmpty()){
                // sendDeepLinkErrPoint clears deepLink and toId, so the next check sees an empty
                // toId and falls through to autoNoDeepInstall.
                sendDeepLinkErrPoint("url_id_null")
            }
            if (WelcomeActivity2.toId.isEmpty()) {
                autoNoDeepInstall(adapter)
                return
            }
            //从欢迎页跳转过来的
            if (WelcomeActivity2.toId.contains("novel")){ //是短篇
                // "novel" is stripped wherever it occurs, e.g. "novel123" becomes 123.
                val intput = tryLong(WelcomeActivity2.toId.replace("novel",""))
                //点埋点
                AnalysisShorft.sendPointShort("novels_deeplink", "action" to "deeplink","data_url" to WelcomeActivity2.deepLink, "novels_id" to "$intput")
                WelcomeActivity2.toId = ""
                autoNovelId = intput
                autoPlayNovel.postValue(true)
                WelcomeActivity2.deepLink = ""
                return
            }else{
                // Returns from autoPlay on the first drama_id match that has a play bean; a match
                // without one keeps scanning and ends in the error report below.
                VideoDataUtils.getNormList()
                    .forEach { item ->
                        if (item.drama_id.toString() == WelcomeActivity2.toId) {
                            MySpUtils.setIsFirstShowTj()
                            //可以点击跳转到播放页
                            val toId = WelcomeActivity2.toId
                            val url = WelcomeActivity2.deepLink
                            if (item.getPlayBean() != null){
                                MySpUtils.setIsDeepLinkUser()
                                AnalysisShorft.setDeeplinkUser(true)
                                AnalysisShorft.sendSxPointShort()
                                val primaryType = VideoDataUtils.getLocalVideoBeanById(item.drama_id ?: 0L)?.primary_type ?: ""
                                val secondaryType = VideoDataUtils.getLocalVideoBeanById(item.drama_id ?: 0L)?.secondary_type ?: ""
                                AnalysisShorft.sendPointShort("deeplink", "action" to "deeplink","data_url" to url, "drama_id" to toId, "primary_type" to primaryType,"secondary_type" to secondaryType,"result" to "suc")
                                val json = gson.toJson(
                                    item.getPlayBean(),
                                    ShortPlay::class.java
                                )
                                AlonePlayActivity.fromSource = "deeplink"
                                // lastDramaTag is set only while the stored success count is below
                                // 100, and that count is bumped on each such success.
                                if (MySpUtils.getDeeplinkSucTIme() < 100){
                                    MySpUtils.setDeeplinkSucTIme()
                                    AlonePlayActivity.lastDramaTag = WelcomeActivity2.toId
                                }
                                autoPlayJson = json
                                autoPlayVideo.postValue(true)
                                WelcomeActivity2.toId = ""
                                WelcomeActivity2.deepLink = ""
                                return
                            }
                        }
                    }
            }

            // Later checks overwrite earlier ones. For example, "abc" gives url_id_err, but that
            // becomes no_drama_list when the fragment data is no larger than the local list; ids
            // starting with "9" are checked against the local list only.
            var errMsg = "no_drama"
            val tryTo = tryLong(WelcomeActivity2.toId)
            if (tryTo == 0L){
                errMsg = "url_id_err"
            }
            if (WelcomeActivity2.toId.startsWith("9")){
                if (VideoLocalPTUtils.getLocalVideoList().size <= 0){
                    errMsg = "no_drama_local_list"
                }
            }else{
                val j = adapter.getPlayFrg()?.getFrgAllDatas()?.size ?: 0
                // For example, 5 local items and 5 fragment items gives "no_drama_list".
                if (j <= VideoLocalPTUtils.getLocalVideoList().size){
                    errMsg = "no_drama_list"
                }
            }
            sendDeepLinkErrPoint(errMsg)
            WelcomeActivity2.toId = ""
            WelcomeActivity2.deepLink = ""
        }else {
            // With no fragment data, a pending deep link is reported only after the ad has ended;
            // otherwise toId and deepLink stay set for a later call.
            if (isAdEnd ) {
                if (WelcomeActivity2.deepLink.isNotEmpty()){
                    //先判断是不是本地ID
                    if (WelcomeActivity2.toId.startsWith("9")){
                        sendDeepLinkErrPoint("no_drama_local_list")
                    }else{
                        sendDeepLinkErrPoint("no_drama_list")
                    }
                }
            }
        }
    }

    /**
     * 更新所有数据保存到数据库的视频信息
     */
    fun changeSaveData() {
        // The first record's language stands for all records. When it differs from the current
        // feed language, each record whose trimmed id matches a homeAllList item is deleted,
        // refreshed in place from that item, and re-added.
        if (isChange) return
        var list = reDao.getAllData()
        if (list != null && list.size > 0) {
            isChange = true
            //获取当前按的是什么语言
            val beforeLg = list[0].language
            if (homeAllList.isNotEmpty() && VideoDataUtils.getPangLag() != beforeLg) {
                for (i in list.indices) {
                    for (j in homeAllList.indices) {
                        if (homeAllList[j].id.toString().trim() == list[i].id.toString().trim()) {
                            reDao.deleteData(list[i])
                            // apply mutates list[i] itself, so the delete has to come before the
                            // re-add of the same object.
                            val newData = list[i].apply {
                                title= homeAllList[j].title
                                desc = homeAllList[j].desc
                                coverImage = homeAllList[j].coverImage
                                language = homeAllList[j].language
                                categoriesJson = gson.toJson(homeAllList[j].categories)
                            }
                            reDao.addData(newData)
                            // Only the first matching homeAllList entry is used for each record.
                            break
                        }
                    }
                }
            }
        }
        val likeList = reDao.getAllVideoDataByType("1")
        try {
            // Exceptions from sorting are ignored, leaving the list in whatever order the sort
            // left it.
            likeList?.sort()
        } catch (e: Exception) {
        }
        likeList?.toMutableList()?.let {
            saveBeanList.clear()
            saveBeanList.addAll(it)
        }

    }

    fun deleteBean(type: String,id: Long?){
        // The lookup result is passed to deleteData even when it is null.
        val bean = reDao.getDataByIdAndType(type,id)
        reDao.deleteData(bean)
    }

    fun getOldBean(type: String, id: Long?): SaveShortPlay? {
        return reDao.getDataByIdAndType(type, id)
    }

    /**
     * If the first response has no dassi, one retry is made and its result is used whatever it
     * holds, so getLocalEnd is set after at most two requests.
     */
    fun getLocalData(){
        VideoNetGetUtils.getVideoAllList {
            if (it?.dassi != null) {
                VideoLocalPTUtils.initData(it.dassi?.lspee)
                getLocalEnd = true
                setCheckData()
            }else{
                VideoNetGetUtils.getVideoAllList {
                    VideoLocalPTUtils.initData(it?.dassi?.lspee)
                    getLocalEnd = true
                    setCheckData()
                }
            }

        }
    }

    fun getNetData(){
        getPangleEnd = false
        getLocalEnd = false
        isShowLoadingDialog.postValue(true)
        // A null status leaves the allow flag unchanged; both loaders start inside this callback,
        // so they always run after the flag has been decided.
        PSSDK.checkPlayStatus {
            it?.let {
                when(it){
                    PSSDK.ServiceAvailableResult.SUPPORT ->{
                        Log.e("main","----------pangle--版权支持")
                        VideoDataUtils.setLocalIsAllow(true)
                    }
                    PSSDK.ServiceAvailableResult.NOT_SUPPORT ->{// 不支持短剧的播放
                        Log.e("main","----------pangle--版权不-不支持")
                        VideoDataUtils.setLocalIsAllow(false)
                        AnalysisShorft.sendPointShort("copyright_event", "action" to "show")
                    }
                    else -> {
                        VideoDataUtils.setLocalIsAllow(false)
                    }
                }
            }
            AnalysisShorft.sendPointShort("pangleIsAllow", "pangleIsAllow" to VideoDataUtils.getLocalIsAllow())
            getLocalData()
            getPangleData()
        }


    }

    fun getPangleData(){
        // Requests page 1 with 400 items; success and failure both set getPangleEnd, so
        // setCheckData is never left waiting on this source.
        PSSDK.requestFeedList(1, 400, object : PSSDK.FeedListResultListener {
            override fun onFail(errorInfo: PSSDK.ErrorInfo) {
                AnalysisShorft.sendPointShort("home", "home" to "drama_sdk_err")
                AnalysisShorft.sendPointShort("home", "sdk_err" to errorInfo.msg, "sdk_err_code" to errorInfo.code.toString())
                getPangleEnd = true
                presults = null
                setCheckData()
            }

            override fun onSuccess(results: PSSDK.FeedListLoadResult<ShortPlay>) {
                getPangleEnd = true
                presults = results.dataList
                setCheckData()
            }
        })
    }

    fun sendDeepLinkErrPoint(errMsg: String?){
        //有准确的信息
        val setData = if (errMsg == "no_drama"){
            var addStr = ""
            VideoLocalPTUtils.getLocalVideoList().forEach {
                addStr += ("," +it.ssyste)
            }
            addStr
        }else ""
        AnalysisShorft.sendPointShort("deeplink", "action" to "deeplink","data_url" to WelcomeActivity2.deepLink, "drama_id"
            to WelcomeActivity2.toId, "result" to "fail" , "err_msg" to errMsg , "idList" to setData)
        // Clearing both statics after sending means each deep link is reported once.
        WelcomeActivity2.deepLink = ""
        WelcomeActivity2.toId = ""

    }

    /**
     * Builds the notification list. With notifyAuto, type "2" records come first (tag 0), then
     * type "1" records with seeIndex above 1 that are not type "2" (tag 1), skipping limited
     * videos and capping the total at showTimeLimit. After that come configured ids found in
     * comAllList that are not already listed (tag 2).
     */
    fun setBredRecvieData() {
        MainActivity.comAllList.clear()
        MainActivity.comAllList.addAll(homeAllList)
        val notifyList = mutableListOf<NotifyBean>()
        val notifyIdList = (MySpUtils.getCOnfigBean()?.notify_config?.notify_id?: "101040,101085,101087,101012,101056,101044,101045,101014,101006").split(",")
        if (MainActivity.notifyAuto){
            val autoList = mutableListOf<NotifyBean>()
            val reDao = SaveDatabase.getDataBase(MyApplication.instacn).getRecordDao()
            val list1All = reDao.getAllVideoDataByType("1")!!
            list1All.sort()
            val list2All = reDao.getAllVideoDataByType("2")!!
            list2All.sort()
            list2All.forEach {
                if (!VideoLocalPTUtils.videoIsLimit(it.id)){
                    autoList.add(NotifyBean(0,it.getYsBean()))
                }
            }
            val size1AndInSize2New: MutableList<SaveShortPlay> = mutableListOf()
            for (i in list1All.indices) {
                val item = list1All[i]
                val isDuplicate = list2All.any { otherItem -> otherItem.id == item.id }
                if (!isDuplicate && item.seeIndex > 1) {
                    size1AndInSize2New.add(item)
                }
            }
            size1AndInSize2New.forEach {
                if (!VideoLocalPTUtils.videoIsLimit(it.id)){
                    autoList.add(NotifyBean(1,it.getYsBean()))
                }
            }

            if (autoList.size > MainActivity.showTimeLimit ){
                // For example, a limit of 3 and 5 candidates keeps the first 3.
                notifyList.addAll(autoList.take(MainActivity.showTimeLimit))
            }else{
                notifyList.addAll(autoList)
            }
        }

        notifyIdList.forEach {
            val find = MainActivity.comAllList.find { find->
                it == find.id.toString()
            }
            find?.let {
                val isContainItem = notifyList.none { item->item.getPlayBean()?.id == find.id}
                if (isContainItem){
                    notifyList.add(NotifyBean(2,find))
                }
            }
        }
        val seeNotifyList = MySpUtils.getSeeNotifyIdList()
        val lessNotifyList = mutableListOf<NotifyBean>()
        val largeNotifyList = mutableListOf<NotifyBean>()
        // Already-seen items are moved behind unseen ones while each group keeps its order.
        for (element in notifyList){
            if (seeNotifyList.any { it == element.getPlayBean()?.id }){
                largeNotifyList.add(element)
            }else{
                lessNotifyList.add(element)
            }
        }
        // When every item has been seen, the seen list is cleared so the next run starts fresh;
        // this run keeps the existing order.
        if (lessNotifyList.isEmpty()){
            MySpUtils.clearSeeNotifyBean()
        }
        notifyList.clear()
        notifyList.addAll(lessNotifyList)
        notifyList.addAll(largeNotifyList)
        MyNitifyUtils.setData(notifyList, VideoDataUtils.getShowLocalVideoList())
    }


    fun setCheckData(){
        // Both loader callbacks call this, but only the call that finds both flags true does the
        // work. The flags are not reset here, so a later call rebuilds everything again.
        viewModelScope.launch {
            if (getPangleEnd && getLocalEnd) {
                if (presults == null) { //剧单数据没有
                    // Without feed data, a local-only list is used, but only when the network is
                    // up and isLoadMyPtVideo is set; otherwise an error result is posted.
                    if (VideoDataUtils.isNetworkAvailable()  && MainActivity.isLoadMyPtVideo){ //虽然没有读取到剧单 但是有网
                        homeAllList.clear()
                        homeAllList.addAll(VideoLocalPTUtils.getAllList(null))
                        changeSaveData()
                        setBredRecvieData()
                        if (homeAllList.size > 0){
                            val shortPlayList = mutableListOf<ShortPlay>()
                            // An empty list is passed here, so the local-only items in homeAllList
                            // are not given to setListShortPlay.
                            VideoDataUtils.setListShortPlay(shortPlayList) {
                                getErr = false
                                getDataEnd.postValue(true)
                            }
                        }else{
                            getErr = true
                            getDataEnd.postValue(true)
                        }

                    }else{
                        getErr = true
                        getDataEnd.postValue(true)
                    }
                } else {
                    if (!VideoDataUtils.getLocalIsAllow() && MainActivity.isLoadMyPtVideo ){ //版权不支持时清空
                        // When playback is not allowed and isLoadMyPtVideo is set, the feed is
                        // emptied, leaving only local items in the merge.
                        presults?.clear()
                    }
                    presults = VideoDataUtils.removeLagData(presults)
                    homeAllList.clear()
                    homeAllList.addAll(VideoLocalPTUtils.getAllList(presults))
                    changeSaveData()
                    setBredRecvieData()
                    VideoDataUtils.setListShortPlay(presults!!) {
                        getErr = false
                        getDataEnd.postValue(true)
                    }

                }
            }
        }
    }

    /**
     * 视频详情页创建vp
     */
    fun setPlayVpData() {
        // Ids with no match in `list` are skipped, so showFragment can hold fewer fragments than
        // configured ids.
        showFragment.clear()
        var gson = Gson()
        var ids = (MySpUtils.getVideoSetCOnfigBean()?.hot_recommend) ?: "101953,101037,102153,102155,101034,101026,101902,101030,101651,101904"
        var idArr = ids.split(",")
        idArr.forEach {
            var id = it
            var data = list.find { item -> item.id.toString() == id }
            if (data != null) {
                val json = gson.toJson(data)
                val frg = HomeVpPlayFragment.newInstance(json)
                frg.setPlayId(data.id)
                showFragment.add(frg)
            }
        }
    }

    /**
     * 设置视频list页面数据
     */
    fun setRcListData() {
        listHot.clear()
        listGood.clear()
        mainphb.clear()
        vpList.clear()
        newList.clear()
        val hotList = VideoDataUtils.getHotList()
        // With no hot data, the first 11 items of `list` (indexes 0 to 10) are added to the list
        // object returned by getHotList.
        if (hotList.size == 0){
            for (i1 in 0..10) {
                if (list.size > i1) {
                    hotList.add(list[i1])
                }
            }
        }
        vpList.addAll(hotList)
        val showList = mutableListOf<ShortPlay>()
        showList.addAll(VideoDataUtils.getVideoListByType(4))
        var listHotStr = MySpUtils.getVideoSetCOnfigBean()?.list_hot ?: ("101017,101001,101026,101044,101050,101053,101027,101005,101024,101020")
        var listGoodStr = MySpUtils.getVideoSetCOnfigBean()?.list_good ?: ("101007,101003,101011,101002,101004,101016,101006,101019,101013,101042")
        var hotIdList = listHotStr.split(",")
        var goodList = listGoodStr.split(",")
        hotIdList.forEach { sId ->
            val find = list.find {
                sId == it.id.toString()
            }
            if (find != null){
                listHot.add(find)
            }
        }
        goodList.forEach { sId ->
            val find = list.find {
                sId == it.id.toString()
            }
            if (find != null){
                listGood.add(find)
            }
        }
        // Tops listGood up to 10 in `list` order, skipping limited and already present videos.
        // return@forEach only skips the current item, so the loop still visits every item but adds
        // nothing once addNum is 0. For example, 7 found means 3 are added.
        if (listGood.size < 10){
            var addNum = 10 -listGood.size
            list.forEach{
                if (addNum == 0)return@forEach
                if (!VideoLocalPTUtils.videoIsLimit(it.id)){
                    if (!listGood.contains(it)){
                        listGood.add(it)
                        addNum -= 1
                    }
                }
            }
        }
        // Same top-up to 10 for listHot.
        if (listHot.size < 10){
            var addNum = 10 -listHot.size
            list.forEach{
                if (addNum == 0)return@forEach
                if (!VideoLocalPTUtils.videoIsLimit(it.id)){
                    if (!listHot.contains(it)){
                        listHot.add(it)
                        addNum -= 1
                    }
                }
            }
        }



        // The two empty placeholders are added only when there is at least one type-4 video.
        if (showList.size > 0){
            newList.addAll(showList)
            newList.add(ShortPlay(0L,"",0,0,"","",""))
            newList.add(ShortPlay(0L,"",0,0,"","",""))
        }

        // mainTjList is built first, then mainphb takes the first 10 of listHot, then the
        // fragments are built, and setRcListDataEnd is posted last.
        setTjListData()
        for (i1 in 0..9) {
            if (listHot.size > i1) {
                mainphb.add(listHot[i1])
            }
        }
        setPlayVpData()
        setRcListDataEnd.postValue(true)
    }

    /**
     * 推荐的视频list
     */
    fun setTjListData(){
        // The gif drama, when it has a local bean with a play bean, goes first. After it come the
        // first 10 play-list items minus that drama's id, so the list can hold up to 11 entries; a
        // gif id at index 3 of the play list gives 1 + 9 = 10.
        mainTjList.clear()
        val cackList = VideoDataUtils.getPlayList()
        val gifMain = VideoDataUtils.showGifBean
        val tryLong = gifMain?.drama_id ?: 0L
        if (VideoDataUtils.getLocalVideoBeanById(tryLong) != null){
            VideoDataUtils.getLocalVideoBeanById(tryLong)?.getPlayBean()?.let {
                mainTjList.add(0, it)
            }
        }
        for (i in 0..9) {
            if (cackList.size > i) {
                val item = cackList[i]
                val id = item.id
                if (VideoDataUtils.showGifBean?.drama_id != id){
                    mainTjList.add(cackList[i])
                }

            }
        }
    }


}
