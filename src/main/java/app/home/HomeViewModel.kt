/*
 * Holds the home screen's short-play lists and builds the local notification lists from saved
 * watch records and configured ids. checkPlayStatus and launchCoroutine start asynchronous work
 * through MultiTypeListener and DramaListLoader, which receive this ViewModel. loadHomeLists reads
 * FeedManager videos and fallbackPlays, so fallbackPlays must already be filled. It rebuilds the
 * banner, top, grid, list and fragment collections and then signals loadingLiveData. Each id list
 * is read first from FeedRecommendProvider, then from RemoteConfigReader, then from a built-in
 * list. buildNotifyList reads historyPlays and the saved records, puts notifications already seen
 * last and hands both lists to NotifyListStore.
 */
package app.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.dispatch.MultiTypeListener
import app.config.AppPrefs
import app.config.FeedRecommendProvider
import app.config.RemoteConfigReader
import app.factory.AppUtils
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.notify.NotifyListStore
import ads.reporting.AdEventReporter
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.firebaseConfig.LocalNotifyConfigBean
import com.example.syvanix.bean.notify.LocalNotifyVideoBean
import com.example.syvanix.bean.notify.NotifyBean
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import android.os.Bundle
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    @JvmField val bannerPlays = MutableLiveData<Any?>()

    val loadingState = MutableLiveData<Boolean?>()

    val hotPlays = MutableLiveData<Any?>()

    val recommendPlays = MutableLiveData<MutableList<ShortPlay?>?>()

    var currentTag: String? = ""

    /**
     * Play list whose entries loadHistory copies into matching saved records, and which
     * buildNotifyList copies into MainActivity.comAllList. Entries are dereferenced with !!, so
     * they must not be null.
     */
    val historyPlays = mutableListOf<ShortPlay?>()

    /**
     * Rebuilt by fillTopPlays on every loadHomeLists call and holds at most 11 plays.
     */
    val nextPlays = mutableListOf<ShortPlay?>()

    /**
     * Snapshot of the saved records of type "1", after sorting.
     */
    val recentPlays = mutableListOf<SaveShortPlay?>()

    /**
     * Source for topPlays, listHotPlays, the padding of both, the banner last resort and
     * recommendFragments. Its entries are dereferenced with !!, so a null entry throws.
     */
    val fallbackPlays = mutableListOf<ShortPlay?>()

    /**
     * Category plays from loadHomeLists followed by two blank entries with id 0.
     */
    val gridPlays: MutableList<ShortPlay?> = ArrayList<ShortPlay?>()

    /**
     * Plays matched from the list_hot ids and padded from fallbackPlays up to 10 entries.
     */
    val topPlays: MutableList<ShortPlay?> = ArrayList<ShortPlay?>()

    /**
     * Despite its name, filled from the list_good ids and padded to 10 entries the same way as
     * topPlays.
     */
    val listHotPlays = mutableListOf<ShortPlay?>()

    /**
     * Copy of the first 10 entries of topPlays.
     */
    val listGoodPlays = mutableListOf<ShortPlay?>()

    /**
     * Banner plays chosen by loadHomeLists.
     */
    val allPlays = mutableListOf<ShortPlay?>()

    /**
     * Fragments rebuilt by loadHomeLists, one for each hot_recommend id found in fallbackPlays.
     */
    val recommendFragments = mutableListOf<HomePlayFragment?>()

    /**
     * Set to true at the end of loadHomeLists, once every list has been rebuilt.
     */
    val loadingLiveData = MutableLiveData<Boolean?>()

    /** Set when a novel deep link is found; the main screen then opens [selectedDramaId]. */
    val novelEvent = MutableLiveData<Boolean?>()

    /** Shows the main screen's loading dialog while a refresh runs. */
    val refreshEvent = MutableLiveData<Boolean?>()

    val gson = Gson()

    var playList: MutableList<ShortPlay>? = null

    @JvmField val saveDao: SaveDao = SaveDatabase.getDataBase(AppUtils.getApp()).getRecordDao()

    /**
     * Becomes true only after saved records are found. From then on loadHistory returns at once
     * and also skips refreshing recentPlays.
     */
    var historyLoaded = false

    @JvmField var playStatusPending = false

    var refreshPending = false

    var selectedDramaId = 0L

    var feedPending = false

    /** Set when the last home load found nothing to show; the feed then shows its no-data page. */
    @JvmField var notifyShown = false

    /**
     * Clears both pending flags and shows loading before starting the check. The result arrives
     * later through MultiTypeListener, which is given this ViewModel.
     */
    fun checkPlayStatus() {
        refreshPending = false
        playStatusPending = false
        loadingState.setValue(true)
        PSSDK.checkPlayStatus(MultiTypeListener(this, 21))
    }

    /**
     * Rewrites stored records in the current locale at most once per ViewModel, then reloads
     * recentPlays. The rewrite happens only when historyPlays is non-empty and the first record's
     * language differs from FeedManager.currentLocale. Only that first record's language is
     * compared.
     */
    fun loadHistory() {
        if(this.historyLoaded) return
        val mutableList=saveDao.getAllData()

        if(mutableList!=null && mutableList.size>0){

            this.historyLoaded = true
            val positionLanguage = mutableList[0].language
            if(!this.historyPlays.isEmpty()) {

                if(FeedManager.currentLocale != positionLanguage) {

                    // Each record whose id matches a historyPlays entry receives that play's
                    // title, description, cover, language and categories as JSON. Records with no
                    // match stay as they are.
                    for (record in mutableList) {

                        var i=0
                        while(i<this.historyPlays.size){

                            if(historyPlays.get(i)!!.id == record.id){

                                // The record is deleted and then added again with the copied
                                // fields, not updated in place. The break then moves on to the
                                // next record.
                                this.saveDao.deleteData(record)

                                record.title = historyPlays.get(i)!!.title

                                record.desc= historyPlays.get(i)!!.desc
                                record.coverImage = historyPlays.get(i)!!.coverImage
                                record.language=historyPlays.get(i)!!.language
                                record.categoriesJson = this.gson.toJson(historyPlays.get(i)!!.categories)
                                this.saveDao.addData(record)
                                break

                            }
                            i++
                        }
                    }
                }


            }

        }

        var mutableList1=saveDao.getAllVideoDataByType("1")

        if(mutableList1!=null){

            // Sorting uses SaveShortPlay's own ordering. Any exception is swallowed, and the list
            // keeps the DAO's order.
            try { mutableList1.sort() }
            catch (err: Exception){ }

        }

        if (mutableList1 != null) {

            // A copy is added, so recentPlays does not share the list returned by the DAO.
            val copyList = mutableList1.toMutableList()
            this.recentPlays.clear()
            this.recentPlays.addAll(copyList)

        }

    }

    /**
     * Puts the play for the gif config's drama id first, then up to the first 10 cached feed plays
     * other than that drama. For example, with gif id 5 and feed ids [5, 7, 9], the result is the
     * gif play followed by 7 and 9, so the drama appears only once. With no gif config, 0 is
     * looked up.
     */
    fun fillTopPlays() {
        this.nextPlays.clear()

        val cachedFeed = FeedManager.getCachedFeed()
        val gifConfig = FeedManager.gifConfig
        val target = gifConfig?.drama_id ?: 0L
        val findVideoByDramaId = FeedManager.findVideoByDramaId(target)

        findVideoByDramaId?.playBean?.let {
            this.nextPlays.add(0, it)
        }

        for (index in 0..<10) {
            if (cachedFeed.size > index) {
                val id = cachedFeed.get(index).id
                // The gif id is read again on each pass. If it is null, no feed entry is skipped.
                val gifNow = FeedManager.gifConfig?.drama_id
                if (gifNow == null || id != gifNow) {
                    this.nextPlays.add(cachedFeed.get(index))
                }
            }
        }
    }

    fun launchCoroutine() {
        // Runs in viewModelScope, so the load is cancelled when this ViewModel is cleared. It goes
        // on only once both the feed and the own dramas have answered.
        this.viewModelScope.launch {
            DramaListLoader(this@HomeViewModel).load()
        }
    }

    /**
     * Rebuilds every home list from scratch, so calling it again replaces the lists rather than
     * appending to them. It must run on the main thread, because it ends with LiveData.setValue.
     */
    fun loadHomeLists() {
        this.topPlays.clear()
        this.gridPlays.clear()
        this.listHotPlays.clear()
        this.listGoodPlays.clear()
        this.allPlays.clear()

        val validBanners = mutableListOf<ShortPlay?>()

        val recommendValue = FeedRecommendProvider.getRecommendValue("banner")

        // A recommend value that is present but empty still skips remote config and falls through
        // to the built-in ids below.
        var configBanner = if ((recommendValue != null)) {
            recommendValue
        } else {
            RemoteConfigReader.getVideoSetConfig()?.banner
        }
        val bannerIds = if(!configBanner.isNullOrEmpty()) {
            configBanner!!.split(",")
        } else {
            listOf("101026", "102062", "101058", "101044", "101037", "101006", "101953")
        }

        val allVideos = FeedManager.allVideos

        // Banners follow the order of the id list. Ids with no video in allVideos, or whose video
        // has no playBean, are dropped. Each id must be a plain number, because toLong throws
        // otherwise and nothing here catches it.
        for (index in bannerIds.indices) {

            var matched: LocalVideoBean? = null

            for (video in allVideos) {
                if (video.drama_id == bannerIds[index].toLong()) {
                    matched = video
                    break
                }
            }
            if (matched != null) {
                matched.playBean?.let {
                    validBanners.add(it)
                }
            }
        }


        // list1 is the same list object as validBanners, not a copy.
        var list1 = validBanners


        // With two or fewer banners, the list is topped up toward five with the first videos in
        // allVideos that are not already banners. For example, with 2 matches i2 is 3, so the
        // first 3 unmatched videos are taken. Videos without a playBean add nothing, so the total
        // can stay below five.
        if(list1.size<=2){

                var i=list1.size

                try{

                    var i2=5-i
                    var tempList1= mutableListOf<LocalVideoBean>()
                    var tempList2= mutableListOf<LocalVideoBean>()
                    var index=0
                    while(index<allVideos.size){

                        var video=allVideos[index]
                        var tempFlag=true

                        for(play in list1){
                            if(play!!.id == video.drama_id){

                                tempFlag=false
                                break

                            }
                        }

                        if(tempFlag){ tempList2.add(video) }

                        index++
                    }

                    if(tempList2.size>i2){
                        tempList1.addAll(tempList2.subList(0, i2))
                    }
                    else{  tempList1.addAll(tempList2) }


                    val iterator = tempList1.iterator()

                    while (iterator.hasNext()) {
                        var bean=iterator.next()

                        bean.playBean?.let {
                            list1.add(it)
                        }

                    }


                }
            catch (e: Exception){}

        }


        // If still empty, for example when allVideos is empty, up to the first 11 fallbackPlays
        // are used (maxCount 6 plus 5).
        if(list1.isEmpty()){

            var maxCount = 6
            for (v in 0..<(maxCount + 5)) {

                if(fallbackPlays.size>v) {
                    list1.add(fallbackPlays[v])
                }
            }

        }
        this.allPlays.addAll(list1)



        val validHotPlays = mutableListOf<ShortPlay?>()




        val tmpCategory= mutableListOf<ShortPlay>()
        try{
            // Takes the non-limited plays of the category at index 4, when at least five
            // categories exist. An exception keeps whatever was collected before it.
            if (FeedManager.categorizedVideos.size > 4) {
                val genreVideos=FeedManager.categorizedVideos[4]


                for (earliesorLocalVideoBean in genreVideos) {
                    val earlies = earliesorLocalVideoBean.drama_id
                    if(!LocalPlayCache.isLimited(earlies)){
                        earliesorLocalVideoBean.playBean?.let {
                            tmpCategory.add(it)
                        }
                    }

                }


            }
        } catch (e: Exception) {

        }
        validHotPlays.addAll(tmpCategory)



        val topBannerValue = FeedRecommendProvider.getRecommendValue("list_hot")
        val hotListValue = if (topBannerValue != null) {
            topBannerValue
        } else {
            RemoteConfigReader.getVideoSetConfig()?.list_hot
        }
        val hotIds = if(!hotListValue.isNullOrEmpty()) {
            hotListValue!!.split(",")
        } else {
            listOf("101017", "101001", "101026", "101044", "101050", "101053", "101027", "101005", "101024", "101020")
        }



        val goodListValue = FeedRecommendProvider.getRecommendValue("list_good")
        val goodConfigValue = if (goodListValue != null) {
            goodListValue
        } else {
            RemoteConfigReader.getVideoSetConfig()?.list_good
        }
        val goodIds =if(!goodConfigValue.isNullOrEmpty()) {
            goodConfigValue!!.split(",")
        } else {
            listOf("101007", "101003", "101011", "101002", "101004", "101016", "101006", "101019", "101013", "101042")
        }


        // Ids are compared as strings against each play's id, so unlike the banner ids they need
        // no parsing. Unmatched ids are skipped, and the list order is kept.
        for (hotId in hotIds) {
            for (play in fallbackPlays) {
                if (hotId == play!!.id.toString()) {
                    this.topPlays.add(play)
                    break
                }
            }
        }


        for (goodId in goodIds) {
            for (play in fallbackPlays) {
                if (goodId == play!!.id.toString()) {
                    this.listHotPlays.add(play)
                    break
                }
            }
        }

        // Each of the (10 − size) passes adds the first fallback play that is not limited and not
        // already listed. For example, 7 matches lead to 3 more passes. A pass that finds no such
        // play adds nothing. Plays matched from the configured ids are not checked against the
        // limit.
        if (this.listHotPlays.size < 10) {
            for (counter in 10 - this.listHotPlays.size downTo 1) {
                if (counter == 0) break
                for (fallbackPlay in fallbackPlays) {
                    if (!LocalPlayCache.isLimited(fallbackPlay!!.id) && !this.listHotPlays.contains(
                            fallbackPlay
                        )
                    ) {
                        this.listHotPlays.add(fallbackPlay)
                        break
                    }
                }
            }
        }

        if (this.topPlays.size < 10) {
            for (counter in 10 - this.topPlays.size downTo 1) {
                if (counter == 0) break
                for (fallbackPlay in fallbackPlays) {
                    if (!LocalPlayCache.isLimited(fallbackPlay!!.id) && !this.topPlays.contains(
                            fallbackPlay
                        )
                    ) {
                        this.topPlays.add(fallbackPlay)
                        break
                    }
                }
            }
        }

        // The two blank ShortPlay entries are added only when category plays exist, so any code
        // reading gridPlays must accept entries with id 0 and empty strings.
        if (!validHotPlays.isEmpty()) {
            this.gridPlays.addAll(validHotPlays)
            this.gridPlays.add(ShortPlay(0L, "", 0, 0, "", "", ""))
            this.gridPlays.add(ShortPlay(0L, "", 0, 0, "", "", ""))
        }

        // nextPlays is rebuilt here, so it follows the same FeedManager state as the lists above.
        this.fillTopPlays()

        for (index in 0..<10) {

            if (this.topPlays.size > index) {
                this.listGoodPlays.add(this.topPlays.get(index))
            }

        }

        // For each hot_recommend id found in fallbackPlays, a HomePlayFragment is created whose
        // "param1" argument holds the play as Gson JSON. Its lastPlayTime field is set to the play
        // id. Ids with no match create no fragment.
        this.recommendFragments.clear()
        val gson = Gson()

        val stringHotValue = FeedRecommendProvider.getRecommendValue("hot_recommend")
        val hotRecommendValue = if (stringHotValue != null) {
            stringHotValue
        } else {
            RemoteConfigReader.getVideoSetConfig()?.hot_recommend
        }
        val idsStringHot=if (!hotRecommendValue.isNullOrEmpty()) {
            hotRecommendValue!!.split(",")
        }
        else{
            listOf("101953", "101037", "102153", "102155", "101034", "101026", "101902", "101030", "101651", "101904")
        }

        var counter=0
        while(counter<idsStringHot.size){
            var hotRAmapId=idsStringHot[counter]

            var target:ShortPlay?=null
            for(play in fallbackPlays){
                if(play!!.id.toString() == hotRAmapId){
                    target=play
                    break
                }
            }

            target?.let {
                var playStr = gson.toJson(it)
                val fragment = HomePlayFragment()

                val bundle = Bundle()
                bundle.putString("param1", playStr)
                fragment.setArguments(bundle)

                fragment.lastPlayTime = it.id
                this.recommendFragments.add(fragment)
            }

            counter++
        }

        this.loadingLiveData.setValue(true)
    }

    fun buildNotifyList() {
        // comAllList is replaced with historyPlays; the configured notify ids are looked up only
        // in this list.
        MainActivity.comAllList.clear()
        MainActivity.comAllList.addAll(this.historyPlays.filterNotNull())
        val smallList = mutableListOf<NotifyBean>()

        // Config ids are matched against comAllList, that is, against historyPlays, as strings. An
        // id not in historyPlays is skipped.
        var strId=RemoteConfigReader.getShortConfig()?.notify_config?.notify_id
            ?: "101040,101085,101087,101012,101056,101044,101045,101014,101006"
        val listStrId=strId.split(",")

        // Saved records give the first candidates. Every non-limited record of type "2" comes
        // first, as NotifyBean type 0. Type "1" records come next, as type 1. Both DAO results are
        // dereferenced with !!, so a null result throws.
        if(MainActivity.notifyAuto){
                val context: Context = AppUtils.getApp()
                val list1 = mutableListOf<NotifyBean>()
                val recordDao = SaveDatabase.getDataBase(context).getRecordDao()
                val pointList = recordDao.getAllVideoDataByType("1")!!
                pointList.sort()
                val categoriesList = recordDao.getAllVideoDataByType("2")!!
                categoriesList.sort()


                for (play in categoriesList) {
                    val id = play.id
                    if (!LocalPlayCache.isLimited(id)) {
                        list1.add(NotifyBean(0, play.ysBean))
                    }
                }
                val seenList = mutableListOf<SaveShortPlay>()


                // 只保留不在类型 "2" 中且看过不止一集的记录
                for (pointPlay in pointList) {

                    var flag=false
                    for (categoryPlay in categoriesList) {

                        if(categoryPlay.id == pointPlay.id){
                            flag=true
                            break
                        }
                    }

                    if(!flag){
                        if(pointPlay.seeIndex > 1) {
                        seenList.add(pointPlay)
                        }
                    }

                }


                for(value in seenList){
                    if(!LocalPlayCache.isLimited(value.id)){
                        list1.add(NotifyBean(1, value.ysBean))
                    }
                }


                // The cut keeps the front of the list, so type 0 entries take precedence. For
                // example, with showTimeLimit 3 and five candidates, only the first three remain.
                if(list1.size>MainActivity.showTimeLimit){

                    var limitList= list1.take(MainActivity.showTimeLimit)
                    smallList.addAll(limitList);

                }else{
                    smallList.addAll(list1);
                }

            }




            var i=0
            // 追加配置中尚未在列表里的短剧
            while (i<listStrId.size){

                var selectPlay: ShortPlay?=null

               for(fallBackJ in MainActivity.comAllList){
                   if(fallBackJ!!.id.toString().equals(listStrId[i])){
                       selectPlay=fallBackJ
                       break
                   }
               }

                // A configured play is added as type 2 only when no candidate already has the same
                // id.
                if (selectPlay != null) {

                    var exists=false
                    for(nfItem in smallList){
                        val playBean = nfItem.playBean
                        if(playBean!=null && playBean.id==selectPlay.id){
                            exists=true
                            break
                        }
                    }
                    if(!exists){ smallList.add(NotifyBean(2,selectPlay)) }

                }


                i++
            }


            // Candidates whose id is in the stored seen list go after all the others, and each
            // group keeps its order. For example, ids [A, B, C] with B seen become [A, C, B].
            var seeNotifyIdList = AppPrefs.getSeeNotifyIdList()
            val finalList1 = mutableListOf<NotifyBean>()
            val finalList2 = mutableListOf<NotifyBean>()

        for (playNotifyId in smallList) {

            if(!seeNotifyIdList.isNullOrEmpty()) {

                var listFlag=false

                for (value in seeNotifyIdList) {
                    val playBean = playNotifyId.playBean
                    if(playBean!=null && value.toLong()==playBean.id){
                        listFlag=true
                        break
                    }
                }

                if(listFlag){
                    finalList2.add(playNotifyId)
                }else{
                    finalList1.add(playNotifyId)
                }

            }
            else{
                finalList1.add(playNotifyId)
            }



        }

            // Reached when every candidate was seen or there were none. An empty JSON array is
            // written under "setSeeNotifyList2". The ordering above still used the list read
            // before this write.
            if(finalList1.isEmpty()){
                 var arrayList3=  ArrayList<Long?>();
                 var sharedPreferences2=AppPrefs.getPrefs() ;

                 var edit = sharedPreferences2.edit();
                 edit.putString("setSeeNotifyList2", AppPrefs.getGson().toJson(arrayList3));
                 edit.apply();

            }

            smallList.clear()
            smallList.addAll(finalList1)
            smallList.addAll(finalList2)

            var finalList3 = mutableListOf<LocalNotifyConfigBean.LocalNotifyCBean?>()
            var finalList4 = mutableListOf<LocalNotifyVideoBean?>()




            // Each numeric item of the notify_id value becomes a config entry whose second
            // argument is a random value from 1 to 10 inclusive. Non-numeric items are skipped. If
            // none parse, the Firebase value is used instead.
            var recommendValue = FeedRecommendProvider.getRecommendValue("notify_id")

            var configList: Collection<LocalNotifyConfigBean.LocalNotifyCBean?>? = null

            if(recommendValue!=null){
                var split = recommendValue.split(",")
                val parsedList = mutableListOf<LocalNotifyConfigBean.LocalNotifyCBean>()

                for(strChange in split){

                    var longValue=strChange.toLongOrNull()

                    var finalObject=longValue?.let {

                        var nextLong = (1L..10L).random();
                        LocalNotifyConfigBean.LocalNotifyCBean(
                            it,
                            nextLong
                        );
                    }

                    finalObject?.let {
                        parsedList.add(it)
                    }

                }

                if(parsedList.isNotEmpty()){
                    configList = parsedList
                }

            }

            if(configList == null){

                // An empty remote string or a JSON parse failure both give null, and the failure's
                // stack trace is printed.
                val localNotifyConfigBean: LocalNotifyConfigBean? = try {
                    val notifyStr = Firebase.remoteConfig.getString("local_notify_config")
                    if (notifyStr.isNotEmpty()) {
                        RemoteConfigReader.getGson().fromJson(notifyStr, LocalNotifyConfigBean::class.java)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                configList = localNotifyConfigBean?.LocalNotifyConfig

            }



            if(configList!=null){finalList3.addAll(configList)}


        // Without any config, two entries are used, with first argument 0 and second arguments 1
        // and 2.
        if(finalList3.isEmpty()){

            finalList3.add(LocalNotifyConfigBean.LocalNotifyCBean(0L,1L));
            finalList3.add(LocalNotifyConfigBean.LocalNotifyCBean(0L,2L));

        }

            // Pairs each config entry with the first local message of the same msgCode. With no
            // match, msgBean is null and null title and msg go to getTypeName.
            finalList3.forEach {messageItem->


                var msgBean =
                    VideoDataUtils.localNotifyMsgList.firstOrNull { pendingItem -> pendingItem.msgCode==messageItem!!.msgCode }

                finalList4.add(LocalNotifyVideoBean(messageItem!!.dramaId,
                    VideoNormTypeUtils.getTypeName(msgBean?.title),
                    VideoNormTypeUtils.getTypeName(msgBean?.msg),""))


            }



            // Both lists are passed as new ArrayList copies, and null entries are removed from the
            // video list.
            NotifyListStore.saveNotifyLists(ArrayList<Any>(smallList), ArrayList<Any>(finalList4.filterNotNull()))




    }

    companion object{


        /**
         * Reports a failed deep link with its stored URL and drama id, then clears both values in
         * WelcomeActivity2, so later reads see empty strings.
         */
        fun reportDeeplinkError(reason: String) {
            // Only for "no_drama" is idList built. It is each source bean's ssyste with a comma
            // before it, so it starts with a comma, as in ",a,b". Any other reason sends an empty
            // idList.
            val idList = if (reason == "no_drama") {
                val list = LocalPlayCache.sourceBeans
                val builder = StringBuilder()
                for (sourceBean in list) {
                    builder.append(",").append(sourceBean.ssyste)
                }
                builder.toString()
            } else {
                ""
            }
            // A null link or drama id is reported as an empty string.
            val dataUrl = WelcomeActivity2.deepLink ?: ""
            val dramaId = WelcomeActivity2.toId ?: ""
            val params: Array<Pair<String, Any?>> = arrayOf(
                Pair(
                    "action",
                    "deeplink"
                ),
                Pair("data_url", dataUrl),
                Pair(
                    "drama_id",
                    dramaId
                ),
                Pair(
                    "result",
                    "fail"
                ),
                Pair(
                    "err_msg",
                    reason
                ),
                Pair(
                    "idList",
                    idList
                )
            )
            AdEventReporter.trackEvent("deeplink", *params)
            WelcomeActivity2.deepLink = ""
            WelcomeActivity2.toId = ""
        }



    }

}
