/*
 * Builds and holds the app's in-memory drama catalogue. normList is seeded from the bundled
 * drama_data.json or a remote JSON string and sorted by all_score. setListShortPlay then joins it
 * on an IO coroutine with the ShortPlay objects it is given: it attaches playBean, adds plays that
 * have no entry as KEE_NEW_TYPE beans and drops entries left without a play. The home feed,
 * category buckets, hot list and floating GIF choice are all derived from that joined list. Shared
 * flags link the methods: once isLoadSuc is true the loaders return early, so seeding and
 * setGifData must happen before the first successful join.
 */
package com.example.syvanix.utils.videoPlay

import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.firebaseConfig.LocalNotifyConfigBean
import com.example.syvanix.bean.firebaseConfig.VideoCoverConfig
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.bean.notify.LocalNotifyMsgBean
import com.example.syvanix.bean.notify.LocalNotifyVideoBean
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.Charset
import java.util.Collections
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoDataUtils {
    /**
     * Marker written into primary_type of plays that had no catalogue entry; setListByType sends
     * any item whose primary_type contains it to videoTypeAll[4].
     */
    const val KEE_NEW_TYPE="KEE_NEW_TYPE"

    val gson = Gson()
    /**
     * Set just before setListShortPlay launches its coroutine and cleared in its finally block, so
     * a call made while a join is running only invokes its callback.
     */
    var isSetShortIng = false

    // TODO  刷新首页的数据
    var isToChangeViewHome = false

    // TODO  刷新发现页的数据
    var isToChangeViewFY = false

    // TODO 是否是去看全部跳转  需要改变数据
    var isSeeAll = false

    /**
     * Four category substrings; entry i is matched against primary_type to fill videoTypeAll[i].
     */
    private val typeList = listOf("男频", "女频", "都市", "古代")


    // TODO 数据库
    var dataDap: SaveDatabase? = null



    /**
     * Read from MySpUtils once, on first access. removeLagData and setGifData instead re-read the
     * stored config on every call.
     */
    val videoConfig: VideoSetConfigBean? by lazy {
        MySpUtils.getVideoSetCOnfigBean()
    }


    /**
     * Rebuilds through geTjtPlayList when setDataChange has flagged a change or the cached feed
     * has 5 or fewer items; otherwise serves the cached tjlist. If the rebuild throws, tjlist is
     * returned as it stands.
     */
    fun getPlayList(): List<ShortPlay> {
        try {
            if (isChangeData) {
                return geTjtPlayList()
            }
            if (tjlist.size <= 5) {
                return geTjtPlayList()
            }
        } catch (e: Exception) {
            return if (tjlist.size > 0) tjlist else tjlist
        }
        return tjlist
    }

    // TODO 去除语言
    fun removeLagData(list: List<ShortPlay>?): List<ShortPlay> {
        var lau: String = pangLag
        //TODO  未开启只显示原系统语言
        val newData = mutableListOf<ShortPlay>()
        // Only an explicit false for language_multi returns a plain copy; a null config or true
        // goes on to the filtering below.
        if (MySpUtils.getVideoSetCOnfigBean()?.language_multi == false) {
            if (list != null) {
                newData.addAll(list)
            }
            return newData
        }
        if (list != null) {
            try {
                val lagIdList= mutableListOf<Long>()
                val otherList= mutableListOf<ShortPlay>()
                // The first pass keeps plays in the current language and records their ids. The
                // second pass appends other-language plays only if their id wasn't kept. Example:
                // with lau "en", [A(en,id 1), B(fr,id 2), C(fr,id 1)] gives [A, B]; C is dropped
                // as a duplicate id. Any exception falls back to an unfiltered copy.
                for (item in list) {
                    if(item.language.equals(lau)){
                        lagIdList.add(item.id)
                        newData.add(item)
                    }else{
                        otherList.add(item)
                    }
                }
                for(item in otherList){
                    if(!lagIdList.contains(item.id)){
                        newData.add(item)
                    }
                }
            } catch (e: Exception) {
                newData.addAll(list)
            }
        }
        //TODO 过滤是当前语言的视频
        return newData
    }

    /**
     * Maps the app language stored under LanguageActivity.KEY_LAU in the "data" preferences to the
     * codes compared with ShortPlay.language. Twelve codes pass through unchanged, the two Chinese
     * variants become zh_hant or zh_hans, and anything else yields an empty string.
     */
    val pangLag: String
        get() {
            val shared =
                MyApplication.instacn?.getSharedPreferences("data", Context.MODE_PRIVATE)
            val lau: String = shared?.getString(LanguageActivity.KEY_LAU, "") ?: ""

            return when (lau) {
                "ar", "bn", "en", "es", "fr", "in", "ja", "ko", "pt", "ru", "th", "vi" -> {
                    lau
                }
                "zh-rTW" -> {
                    "zh_hant"
                }
                "zh-rCN" -> {
                    "zh_hans"
                }
                else -> {
                    ""
                }
            }
        }

    // TODO 得到首页推荐数据精细化
     fun geTjtPlayList():List<ShortPlay>{
        // tjlist and tjIdList are cleared first. getPriorityList then both fills the head of the
        // feed and records ids in tjIdList, so the loop below skips those dramas.
        val newDatDap= mutableListOf<ShortPlay>()
        val seeVideoList= mutableListOf<LocalVideoBean>()
        val lasSTList= mutableListOf<LocalVideoBean>()
        val seeIdList: MutableList<Long> = MySpUtils.getSeeVideoIdList()
        //TODO 先清空数据
        tjlist.clear()
        tjIdList.clear()
        //TODO 先添加优先展示的视频
        tjlist.addAll(getPriorityList())

        // Splits the remaining catalogue, still in score order, into dramas VideoLocalPTUtils
        // reports as local and all others.
        for (item in normList) {
            if(tjIdList.contains(item.drama_id))continue
            if (VideoLocalPTUtils.isLocalVideo(item.drama_id)) {
                seeVideoList.add(item)
            } else {
                lasSTList.add(item)
            }
        }
        val iterator = lasSTList.iterator()
        val iteratorSee = seeVideoList.iterator()
        // Interleaves one non-local and one local play per round until both lists run out; beans
        // without a playBean add nothing. Example: non-local [a,b,c] and local [x] give a, x, b,
        // c.
        while (iterator.hasNext() || iteratorSee.hasNext()) {
            if (iterator.hasNext()) {
                val item = iterator.next()
                val puList= item.playBean?.let { listOf(it) }?: emptyList()
                newDatDap.addAll(puList)
            }
            if (iteratorSee.hasNext()) {
                val item = iteratorSee.next()
                val puList= item.playBean?.let { listOf(it) }?: emptyList()
                newDatDap.addAll(puList)
            }
        }
        // TODO 先添加没看过的视频
        tjlist.addAll(newDatDap.filter{!seeIdList.contains(it.id)})

        // TODO 再添加，看过的视频
        tjlist.addAll(newDatDap.filter{seeIdList.contains(it.id)})

        //TODO 判断一下，首页的视频是否够数
        if(tjlist.size<5){
            // Fewer than 5 items: the whole feed is replaced by every catalogue playBean in score
            // order, dropping the priority and unseen-first ordering.
            tjlist.clear()
            for (item in normList){
                item.playBean?.let { tjlist.add(it) }
            }
        }
        // Cleared so getPlayList keeps serving this list until setDataChange flags another change.
        isChangeData=false
        return tjlist
    }

    // TODO  优先展示视频
    fun getPriorityList():List<ShortPlay>{
        // feed_recommend is a comma-separated list of drama ids. Ids already in the seen list are
        // skipped, and each remaining id is resolved against normList in order. Ids that resolve
        // to a playBean are returned, and their play id goes into tjIdList.
        val newData= mutableListOf<ShortPlay>()
        val newIdList=  mutableListOf<String>()
        var idsString = videoConfig?.feed_recommend?:""
        // Defaults to "in_order"; only "random_order" shuffles the result below.
        var shownType = videoConfig?.feed_recommend_array_type?:"in_order"
        val seeVideoIdList = MySpUtils.getSeeVideoIdList()
        for (item in idsString.split(",")) {
            if(seeVideoIdList.contains(item.tryLong()))continue
            newIdList.add(item)
        }
        if (newIdList.isNotEmpty()) {
            for (id in newIdList) {
                val puList= normList.firstOrNull  { it.drama_id == id.tryLong() }?.playBean
                if (puList != null) {
                    puList.id?.let { tjIdList.add(it) }
                    newData.add(puList)
                }
            }
        }
        //TODO 有限制的视频
        VideoLocalPTUtils.limitVideoLocalMsp.forEach { (k, _) ->
            tjIdList.add(k)
            //TODO  本地有限制的视频
        }
        // Any value other than "random_order" keeps feed_recommend order. Before this step every
        // key of limitVideoLocalMsp was also put into tjIdList, so geTjtPlayList leaves those
        // dramas out of the rest of the feed.
        if(shownType == "random_order"){
            newData.shuffle()
        }
        // Order matters for callers: this must run after tjIdList is cleared and before the
        // catalogue loop in geTjtPlayList.
        return newData
    }



    // TODO 视频的图片重新赋值
    private var coverMap = mutableMapOf<Long, String>()

    // TODO 视频的推荐
    val tjlist: MutableList<ShortPlay> = mutableListOf()


    //TODO 是否需要改版数据
    var isChangeData = false
    /**
     * Starts true and is set back to true by setNormList. setListShortPlay consumes it, forcing
     * one more join even when isLoadSuc is already true.
     */
    var isToChnageData = true


    /**
     * Rewritten by the IO coroutine in setListShortPlay while other methods iterate it. A
     * CopyOnWriteArrayList gives each iteration a snapshot of the list.
     */
    val normList: CopyOnWriteArrayList<LocalVideoBean> = CopyOnWriteArrayList<LocalVideoBean>()
    /**
     * Index from drama_id to bean, filled during the join; both writes and reads happen under
     * lock.
     */
    private val videoBdMsg = mutableMapOf<Long, LocalVideoBean>()
    /**
     * Play ids, plus every key of limitVideoLocalMsp, that geTjtPlayList keeps out of the
     * interleaved part of the feed.
     */
    private val tjIdList: MutableList<Long> = mutableListOf()
    /**
     * Set once a join produces at least one play. It turns setNormList, setFriList and setGifData
     * into no-ops, and makes setListShortPlay just call back unless isToChnageData is set.
     */
    var isLoadSuc: Boolean = false

    fun setNormList() {
        if (isLoadSuc) return
        // Resets every feed flag so the next setListShortPlay performs a full join.
        isToChnageData = true
        noSaveId = false
        isToChangeViewHome = false
        isToChangeViewFY = false
        isChangeData = false
        isSeeAll = false

        try {
            // Decodes the bundled asset as a list of LocalVideoBean. Only a non-empty result
            // replaces normList, sorted by score; any failure leaves normList as it was.
            val open = MyApplication.instacn.assets.open("drama_data.json")
            val buffer = ByteArray(open.available())
            open.read(buffer)
            open.close()
            val content = String(buffer, Charset.forName("UTF-8")).trim()
            val t = object : TypeToken<List<LocalVideoBean>>() {}.type
            val list = gson.fromJson<List<LocalVideoBean>>(content, t)
            if (list.size > 0) {
                normList.clear()
                normList.addAll(sortByAllScore(list))
            }
        } catch (e: Exception) {

        }
    }


    /** The type of the remote drama list (a list of LocalVideoBean). */
    fun friListType(): java.lang.reflect.Type = object : TypeToken<List<LocalVideoBean>>() {}.type

    /**
     * Same replacement as setNormList but from a JSON string, and without resetting the flags.
     */
    fun setFriList(json: String) {
        // TODO 视频数据已经加载成功了，不再修改视频数据
        if (isLoadSuc) return
        try {
            val t = object : TypeToken<List<LocalVideoBean>>() {}.type
            val list = gson.fromJson<List<LocalVideoBean>>(json, t)
            if (list.size > 0) {
                normList.clear()
                normList.addAll(sortByAllScore(list))
            }
        } catch (e: Exception) {

        }
    }

    // TODO 按视频得分排序 分数高的在前面
    fun sortByAllScore(list: List<LocalVideoBean>): List<LocalVideoBean> {
        // Sorts the given list in place, highest all_score first with null counted as 0, and
        // returns that same list. Example: scores 3, null, 7 become 7, 3, null.
        Collections.sort(
            list
        ) { o1: LocalVideoBean, o2: LocalVideoBean ->
            (o2.all_score ?: 0f).compareTo(o1.all_score ?: 0f)
        }
        return list
    }

    /**
     * 首页浮动操作
     */
    var gifList: MutableList<VideoSetConfigBean.GifBean> = mutableListOf()
    var showGifBean: VideoSetConfigBean.GifBean? = null
    /**
     * Replaces gifList with the given beans. When that leaves it empty, it falls back to
     * home_for_you_gif from the stored config.
     */
    fun setGifData(list1: List<VideoSetConfigBean.GifBean>?) {
        if (isLoadSuc) return
        gifList.clear()
        if (list1 != null) {
            gifList.addAll(list1)
        }
        if (gifList.isEmpty()) {
            MySpUtils.getVideoSetCOnfigBean()?.home_for_you_gif?.let {
                gifList.addAll(it)
            }
        }
    }


    // TODO 按分类得到对应视频
    val videoTypeAll: List<MutableList<LocalVideoBean>> = listOf(
        mutableListOf<LocalVideoBean>(),
        mutableListOf<LocalVideoBean>(),
        mutableListOf<LocalVideoBean>(),
        mutableListOf<LocalVideoBean>(),
        mutableListOf<LocalVideoBean>()
    )


    /**
     * Rebuilds all five buckets from normList. Each check is an independent substring test, so one
     * drama can land in several buckets, and a null primary_type matches none. Runs at the end of
     * each setListShortPlay join.
     */
    fun setListByType() {
        try {
            for (item in videoTypeAll) {
                item.clear()
            }
            val type0 = typeList[0]
            val type1 = typeList[1]
            val type2 = typeList[2]
            val type3 = typeList[3]
            //TODO 男频 女频 都市 古代
            for (item in normList) {

                // TODO 判断它属于哪些分类，添加进所有的分类中
                if ((item.primary_type ?: "").contains(type0)) {
                    videoTypeAll[0].add(item)
                }
                if ((item.primary_type ?: "").contains(type1)) {
                    videoTypeAll[1].add(item)
                }
                if ((item.primary_type ?: "").contains(type2)) {
                    videoTypeAll[2].add(item)
                }
                if ((item.primary_type ?: "").contains(type3)) {
                    videoTypeAll[3].add(item)
                }
                if((item.primary_type ?: "").contains(KEE_NEW_TYPE)){
                    videoTypeAll[4].add(item)
                }
            }
        } catch (e: Exception) {}

    }

    /**
     * Returns the playBeans of one bucket, skipping limited dramas and beans without a play. An
     * index of 5 or more, or any exception, yields an empty list.
     */
    fun getVideoListByType(index: Int): List<ShortPlay> {
        val newList = mutableListOf<ShortPlay>()
        try {
            if (videoTypeAll.size > index) {
                for (item in videoTypeAll[index]) {
                    if(VideoLocalPTUtils.videoIsLimit(item.drama_id))continue
                    item.playBean?.let {
                        newList.add(it)
                    }
                }
            }
        } catch (e: Exception) {

        }
        return newList
    }


    // TODO 视频列表
    fun setListShortPlay(list1: List<ShortPlay>, function : ()->Unit){
        // The first call after isToChnageData is set always proceeds. Otherwise, once loaded, the
        // callback runs immediately on the caller's thread.
        if(isToChnageData){
            isToChnageData = false
        }else if (isLoadSuc){
            function()
            return
        }
        if (isSetShortIng) {
            function()
            return
        }
        isSetShortIng = true
        // The join runs on a new IO coroutine. The finally block clears isSetShortIng and posts
        // the callback to Main whether the join succeeded or failed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val lag = pangLag
                var shortList: MutableList<ShortPlay> = ArrayList<ShortPlay>();
                val systemId = mutableListOf<Long>()
                //TODO 获取本地的视频信息
                var dapList = list1
                // When MainActivity.isLoadMyPtVideo is set, locally held videos are converted to
                // ShortPlay and put first, and entries with a null ssyste are skipped. For four
                // specific ssyste values, the local copy is used only when its paired id is absent
                // from the incoming list; every other value is always added.
                if (MainActivity.isLoadMyPtVideo) {
                    try {
                        if (VideoLocalPTUtils.localVideoList.size > 0) {
                            for (bean in VideoLocalPTUtils.localVideoList) {
                                try {
                                    bean.ssyste?:continue
                                    if (bean.ssyste?.tryLong() == 90004L) {
                                        val ssssssssssss =
                                            dapList.firstOrNull { it.id == 101908L }
                                        if (ssssssssssss == null) {
                                            systemId.add((bean.ssyste ?: "0").tryLong())
                                            shortList.add(bean.getShortPlayBean());
                                        }
                                    } else if (bean.ssyste?.tryLong() == 90005L) {
                                        val ssssssssssss =
                                            dapList.firstOrNull { it.id == 101854L }

                                        if (ssssssssssss == null) {
                                            systemId.add((bean.ssyste ?: "0").tryLong())
                                            shortList.add(bean.getShortPlayBean())
                                        }
                                    } else if (bean.ssyste?.tryLong() == 90003L) {
                                        val ssssssssssss =
                                            dapList.firstOrNull { it.id == 101957L }
                                        if (ssssssssssss == null) {
                                            systemId.add((bean.ssyste ?: "0").tryLong())
                                            shortList.add(bean.getShortPlayBean())
                                        }
                                    } else if (bean.ssyste?.tryLong() == 90025L) {
                                        val ssssssssssss =
                                            dapList.firstOrNull { it.id == 101032L }
                                        if (ssssssssssss == null) {
                                            systemId.add((bean.ssyste ?: "0").tryLong())
                                            shortList.add(bean.getShortPlayBean())
                                        }
                                    } else {
                                        systemId.add((bean.ssyste ?: "0").tryLong())
                                        shortList.add(bean.getShortPlayBean())
                                    }
                                } catch (e: Exception) {
                                    // An exception on one local bean stops processing of all
                                    // remaining local beans.
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // TODO list 内已存在的数据 不添加了
                try {
                    // Incoming plays whose id equals a local ssyste id already added are skipped,
                    // so the local copy takes their place.
                    for (item in dapList) {
                        if (systemId.contains(item.id)) continue
                        shortList.add(item)
                    }
                    // noShowIds is a comma-separated id list. Plays whose id, as a string, equals
                    // a trimmed entry are removed.
                    if (MainActivity.noShowIds.length > 0) {
                        val newList = mutableListOf<ShortPlay>()
                        val hiddenIds = MainActivity.noShowIds.split(",").map { it.trim() }
                        for (item in shortList) {
                            if (!hiddenIds.contains(item.id.toString()))
                                newList.add(item)
                        }
                        shortList.clear()
                        shortList.addAll(newList)
                    }
                    try {
                        //TODO 设置浮动的视频数据
                        val listGif: MutableList<VideoSetConfigBean.GifBean> = mutableListOf()
                        // Only GIF entries whose drama_id is among the joined plays are
                        // candidates. One is chosen at random, and an analytics event carrying its
                        // drama id is sent.
                        for (item in gifList) {
                            if (shortList.isEmpty()) continue
                            if (shortList.any { it.id == item.drama_id }) {
                                listGif.add(item)
                            }
                        }
                        if (listGif.isNotEmpty()) {
                            // TODO 随机展示
                            val index = Random().nextInt(listGif.size)
                            showGifBean =
                                if (index >= listGif.size) listGif[0] else listGif[index]
                            val id = showGifBean?.drama_id?:0L
                            AnalysisShorft.sendPointShort("home","home" to "home_for_you_gif_show","drama_id" to id)
                        }

                        val poListId = mutableListOf<Long>()

                        // TODO 信息拼接处理
                        for (item in normList) {
                            // Every catalogue entry is indexed in videoBdMsg by drama_id and, when
                            // a play with the same id exists, gets that play as its playBean.
                            item.drama_id?.let {
                                synchronized(lock) {
                                    videoBdMsg.put(it, item)
                                }
                            }
                            val play = shortList.firstOrNull { it.id == item.drama_id }
                            if (play != null) {
                                // TODO 就是当前语言的豆剧 得分提高
                                if ("pt,ko,ja".contains(play.language ?: "") && (play.language
                                        ?: "") == lag
                                ) {
                                    // A play gets the boost when its language equals the current
                                    // one and appears as a substring of "pt,ko,ja". Example:
                                    // all_score 5, language "ja", current "ja" gives 1005.
                                    item.all_score = (item.all_score ?: 0f) + 1000f
                                }
                                item.playBean = play
                                play.id?.let { poListId.add(it) }
                            }
                        }
                        // TODO 重新按得分排序
                        normList.let { sortByAllScore(it) }
                        if (shortList.size > 0) {
                            if (poListId.size < shortList.size) {
                                for (item in shortList) {
                                    if (poListId.contains(item.id)) continue
                                    // Plays that matched no catalogue entry are appended with the
                                    // KEE_NEW_TYPE marker and a score of 1, so they end up in
                                    // bucket 4.
                                    normList.add(
                                        LocalVideoBean(
                                            item.id,
                                            "KEE_NEW_TYPE",
                                            "无",
                                            1F,
                                            1,
                                            item
                                        )
                                    )
                                }
                            }
                            // Set whenever the joined play list is non-empty, even if no catalogue
                            // entry matched.
                            isLoadSuc = true

                        }
                    } catch (e: Exception) {

                    }

                    // Keeps only entries that now have a playBean. If none do, normList is left
                    // unchanged; if normList ends up empty, isLoadSuc is reset.
                    val newDat = mutableListOf<LocalVideoBean>()
                    //TODO 筛选过后的数据
                    for (item in normList) {
                        if (item.playBean != null) {
                            newDat.add(item)
                        }
                    }
                    if (newDat.size > 0) {
                        normList.clear()
                        normList.addAll(newDat)
                    }
                    if (normList.size <= 0) {
                        isLoadSuc = false
                    }
                    //TODO  设置分类数据
                    setListByType()

                } catch (e: Exception) {
                    isLoadSuc = false
                }
            } catch (e: Exception) {
                isLoadSuc = false
            }finally {
                isSetShortIng = false
                withContext(Dispatchers.Main){
                    function()
                }
            }
        }
    }

    /**
     * coverMap is replaced only when drama_poster is present; entries missing an id or a URL are
     * skipped.
     */
    fun setCoverImgMap(list: VideoCoverConfig?) {
        if (list != null) {
            list.drama_poster?.let {
                coverMap.clear()
                for (item in it) {
                    // TODO 添加图片
                    if (item.drama_id != null && item.poster_url != null) {
                        coverMap.put(item.drama_id ?: 0L, item.poster_url ?: "")
                    }
                }
            }
        }
    }

    /**
     * Returns the override poster for id when it is non-empty, otherwise the given url, or an
     * empty string when that is null too.
     */
    fun getNewCover(id: Long?, url: String?): String {
        if (id != null) {
            val cover = coverMap[id]
            if (cover != null && cover.length > 0) {
                return cover
            }
        }
        return url ?: ""
    }

    // TODO  是否是自己的封面
    fun isOwnCover(id: Long?): Boolean {
        // True when coverMap holds an override for id, false for a null id.
        return if (id != null) {
            coverMap[id] != null
        } else {
            false
        }
    }

    // TODO 获取未观看的转化广告次数
    fun getTabAdShowNum(id: String?): Int {
        // Default is MainActivity.tjBackNum. Within 86,400,000 ms (24 h) of the stored deeplink
        // time and with a non-empty id, it becomes countTwoA when id equals
        // AlonePlayActivity.lastDramaTag, otherwise countTwoB. Example: deeplink 2 h ago, matching
        // id gives countTwoA.
        var tabAdShowInt = MainActivity.tjBackNum
        if (!id.isNullOrEmpty()) {
            val timeDeep = MySpUtils.getDeeplinkSucTIme()
            if ((System.currentTimeMillis() - timeDeep) < 24 * 60 * 60 * 1000){
                tabAdShowInt = if (id == AlonePlayActivity.lastDramaTag) {
                    MainActivity.countTwoA
                } else {
                    MainActivity.countTwoB
                }
            }
        }

        return tabAdShowInt
    }

    // TODO 获取未回播的点击广告次数
    fun getAdJsNum(id: String?): Int {
        // Same rule as getTabAdShowNum, but the value outside the 24 h window, or for an empty id,
        // is MainActivity.defaultTabCount.
        var number = MainActivity.defaultTabCount
        if (!id.isNullOrEmpty()) {
            val timeDeep = MySpUtils.getDeeplinkSucTIme()
            if ((System.currentTimeMillis() - timeDeep) < 24 * 60 * 60 * 1000){
                number = if (id == AlonePlayActivity.lastDramaTag) {
                    MainActivity.countTwoA
                } else {
                    MainActivity.countTwoB
                }
            }
        }

        return number
    }

    // TODO 是否没有存入数据库
    var noSaveId = false

    var localIsAllow = true

    fun getSaveDataDaoB(): SaveDao? {
        // Reassigns dataDap from SaveDatabase.getDataBase on every call before returning its
        // record DAO.
        dataDap = SaveDatabase.getDataBase(MyApplication.instacn)
        return dataDap?.getRecordDao()
    }

    fun getLocalVideoBeanById(id: Long): LocalVideoBean? {
        // Prefers the videoBdMsg index and falls back to a linear scan of normList; returns null
        // when neither finds the id or the lookup throws.
        synchronized(lock){
            return try {
                if(videoBdMsg[id] == null){
                    normList.firstOrNull { it.drama_id == id }
                }else{
                    videoBdMsg[id]
                }
            }catch (e:Exception){
                null
            }
        }
    }

    /**
     * Guards videoBdMsg between the join coroutine and lookups.
     */
    val lock = Any()

    fun setDataChange() {
        // Ignored while isSeeAll is set. Otherwise it forces the next getPlayList to rebuild and
        // flags both the home and FY views for refresh.
        if (!isSeeAll) {
            isChangeData = true
            isToChangeViewFY = true
            isToChangeViewHome = true
        }
    }

    var localNotifyMsgList: MutableList<LocalNotifyMsgBean> = mutableListOf()

    fun setLocalNotifyMsg() {
        try {
            // Parses the bundled notification texts. The list is cleared only after parsing
            // succeeds, so any failure keeps the previous messages.
            val open = MyApplication.instacn.assets.open("local_video_notify_msg.json")
            val buffer = ByteArray(open.available())
            open.read(buffer)
            open.close()
            val content = String(buffer, Charset.forName("UTF-8")).trim()
            val t = object : TypeToken<List<LocalNotifyMsgBean>>() {}.type
            val list = gson.fromJson<List<LocalNotifyMsgBean>>(content, t)
            localNotifyMsgList.clear()
            localNotifyMsgList.addAll(list)
        } catch (e: Exception) {

        }
    }

    /**
     * Produces one entry per configured notification; null config entries are dropped. Texts are
     * found by msgCode in localNotifyMsgList and passed through VideoNormTypeUtils.getTypeName,
     * and a missing message passes null.
     */
    fun getShowLocalVideoList(): MutableList<LocalNotifyVideoBean> {
        val newList = mutableListOf<LocalNotifyVideoBean>()
        val configList = mutableListOf<LocalNotifyConfigBean.LocalNotifyCBean>()
        MySpUtils.getLocalNotifyConfig()?.LocalNotifyConfig?.let {
            configList.addAll(it.filterNotNull())
        }
        if (configList.isEmpty()) {
            // With no stored config, two defaults built from (0, 1) and (0, 2) are used.
            configList.add(LocalNotifyConfigBean.LocalNotifyCBean(0, 1))
            configList.add(LocalNotifyConfigBean.LocalNotifyCBean(0, 2))
        }
        for (item in configList) {
            val notifyMsgBean: LocalNotifyMsgBean? =
                localNotifyMsgList.firstOrNull { it.msgCode == item.msgCode }

            newList.add(
                LocalNotifyVideoBean(
                    item.dramaId,
                    VideoNormTypeUtils.getTypeName(notifyMsgBean?.title),
                    VideoNormTypeUtils.getTypeName(notifyMsgBean?.msg),
                    ""
                )
            )
        }
        return newList
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            MyApplication.instacn.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        // False when the ConnectivityManager is unavailable or there is no active network;
        // otherwise reports its connected state.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. Without a context, density 2 is
     * assumed and the value is truncated, so 10 dp gives 20.
     */
    fun dipToPxSt(context: Context?, dpValue: Float): Int {
        // 获取当前设备的屏幕密度
        // 当前屏幕密度乘以 dp 值，再加上 0.5 是为了四舍五入
        return if (context != null) {
            (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
        } else {
            (dpValue * 2).toInt()
        }
    }


    /**
     * Banner ids from MainActivity.bannerListId are resolved in order. If 2 or fewer resolve, the
     * list is topped up with up to 5 minus that many of the highest-ranked remaining dramas.
     * Example: 1 found gives count 4, so the next 4 catalogue entries not already present are
     * taken; those without a playBean are skipped, so the result can hold fewer than 5.
     */
    fun getHotList(): List<ShortPlay>{
        val newList = mutableListOf<ShortPlay>()
        val ids = MainActivity.bannerListId?.split(",")?: mutableListOf()
        for (item in ids) {
            normList.firstOrNull { it.drama_id == item.tryLong() }?.playBean?.let {
                newList.add(it)
            }
        }
        if(newList.size <= 2){
            val count = 5 - newList.size
            try {
                val newList1 = mutableListOf<LocalVideoBean>()
                val list = mutableListOf<LocalVideoBean>()
                for (item in normList) {
                    if (newList.none { it.id == item.drama_id }) {
                        list.add(item)
                    }
                }
                if(list.size > count){
                    newList1.addAll(list.subList(0, count))
                }else{
                    newList1.addAll(list)
                }
                for (item in newList1) {
                    item.playBean?.let {
                        newList.add(it)
                    }
                }
            }catch (e:Exception){
            }
        }
        return newList
    }

}
