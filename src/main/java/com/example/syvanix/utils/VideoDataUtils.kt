/*
 * Keeps an in-memory catalogue of short dramas and builds the ShortPlay lists the app shows from
 * it. setNormList (bundled asset) or setFriList (JSON string) fill normList sorted by all_score,
 * highest first. setListShortPlay then links each entry to the SDK's ShortPlay whose id equals its
 * drama_id, appends plays that have no entry, drops entries left without a play, and rebuilds the
 * category buckets in videoTypeAll. The recommendation, hot and category methods read that shared
 * state, together with watched ids and chosen types from MySpUtils, so they only yield plays after
 * that merge.
 */
package com.example.syvanix.utils

import android.content.res.AssetManager
import android.util.Log
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.MyApplication
import com.example.syvanix.bean.LocalVideoBean
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.Charset
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoDataUtils {

    /**
     * One parser shared by setFriList and setNormList for the same list-of-LocalVideoBean type.
     */
    val gson = Gson()
    /**
     * Overwritten on every getSaveDataDaoB call.
     */
    var dataDap: SaveDatabase? = null

    var noSaveId = false

    /**
     * Set true by setSeeSecondaryType and setDataChange, but only while isSeeAll is false;
     * geTjtPlayList sets it back to false once it has built a list.
     */
    var isChangeData = false

    /**
     * Recomputed by every recommendation builder, which compares the watched-id count with
     * normList's size.
     */
    var isSeeAll = false  //是否全都看完

    /**
     * Becomes true only after a non-empty play list has been merged; from then on setListShortPlay
     * skips the merge unless isToChnageData is true.
     */
    private var isLoadSuc = false  //是否获取ShortApi数据成功了

    /**
     * Marks entries created for plays that have no catalogue record; setListByType puts any bean
     * whose primary_type contains it into the fifth bucket.
     */
    const val KEE_NEW_TYPE = "KEE_NEW_TYPE"
    /**
     * Starts true, so the first setListShortPlay call always merges; that call clears it, and
     * setting it to true again forces one more merge.
     */
    var isToChnageData = true

    /**
     * Master list. Loaders leave it sorted by all_score, highest first; entries appended during
     * the merge go at the end and are not re-sorted.
     */
    private val normList: MutableList<LocalVideoBean> = mutableListOf()

    /**
     * Maps drama_id to its bean. It is filled during the merge and checked by
     * getLocalVideoBeanById before the slower scan.
     */
    private val videoBdMsg: MutableMap<Long, LocalVideoBean> = mutableMapOf()
    /**
     * Play ids already placed in the list being built. Each builder clears it at the start and
     * checks it to avoid adding a play twice.
     */
    private val tjIdList: MutableList<Long> = mutableListOf()
    /**
     * Category substrings; position i fills videoTypeAll[i].
     */
    private val typeList: List<String> = listOf("男频", "女频", "都市", "古代")
    /**
     * Five buckets: the first four follow typeList, and the fifth holds KEE_NEW_TYPE entries. One
     * bean can sit in several buckets.
     */
    val videoTypeAll = listOf(
        mutableListOf<LocalVideoBean>(), mutableListOf(), mutableListOf(),
        mutableListOf(), mutableListOf()
    )
    /**
     * Comma-separated secondary types of the last watched drama. Empty means no watched type is
     * known; setNormList restores it from MySpUtils.
     */
    public var seeSecondaryType = ""

    /**
     * 根据看过的短剧记录其二级类型
     */
    fun setSeeSecondaryType(id: Long) {
        MySpUtils.setIsFirstToTjFlase()
        // If id is not in normList this stays empty, and storing the empty value sends
        // geTjtPlayList back to the top-pick paths.
        var secondaryType = ""
        for (bean in normList) {
            if (bean.drama_id == id) {
                secondaryType = bean.secondary_type ?: ""
                break
            }
        }
        // Nothing is recorded once every drama has been watched, or when the type has not changed.
        if (secondaryType != seeSecondaryType && !isSeeAll) {
            isChangeData = true
            seeSecondaryType = secondaryType
            MySpUtils.seeSecondaryType = seeSecondaryType
        }
    }

    private fun setListByType() {
        try {
            // All buckets are emptied first, so a rebuild never keeps stale or duplicate entries.
            videoTypeAll[0].clear()
            videoTypeAll[1].clear()
            videoTypeAll[2].clear()
            videoTypeAll[3].clear()
            videoTypeAll[4].clear()

            val type1 = typeList[0]
            val type2 = typeList[1]
            val type3 = typeList[2]
            val type4 = typeList[3]
            // Matching is by substring on primary_type, and a null type counts as empty and
            // matches nothing. A type containing two category strings lands in both buckets;
            // within a bucket the beans keep normList's order.
            for (bean in normList) {
                if ((bean.primary_type ?: "").contains(type1)) {
                    videoTypeAll[0].add(bean)

                }
                if ((bean.primary_type ?: "").contains(type2)) {
                    videoTypeAll[1].add(bean)
                }
                if ((bean.primary_type ?: "").contains(type3)) {
                    videoTypeAll[2].add(bean)
                }
                if ((bean.primary_type ?: "").contains(type4)) {
                    videoTypeAll[3].add(bean)
                }
                if ((bean.primary_type ?: "").contains(KEE_NEW_TYPE)) {
                        videoTypeAll[4].add(bean)
                    }
                }
        } catch (e: Exception) {

        }

    }

    // 按总分从高到低排序
    private fun sortByAllScore(normList: MutableList<LocalVideoBean>): MutableList<LocalVideoBean> {
        // Sorts the given list in place and returns that same list, treating a null score as 0.
        // For example, scores 3.5, null, 7 become 7, 3.5, null. The sort is stable, so ties keep
        // their earlier order.
        Collections.sort(normList, java.util.Comparator { v1, v2 ->
            (v2.all_score ?: 0f).compareTo(v1.all_score ?: 0f)
        })
        return normList
    }

    /**
     * 根据看过的类型和选择的类型推荐
     */
    fun geTjtPlayList(): MutableList<ShortPlay> {
        val secondaryTypeList: MutableList<LocalVideoBean> = mutableListOf()
        val tjPlayList: MutableList<ShortPlay> = mutableListOf()
        val chooseType = MySpUtils.chooseType
        val haveSeeIdList=MySpUtils.seeVideoIdList
        // Compares with >= here, while the two helpers below recompute the flag with ==.
        isSeeAll = haveSeeIdList.size>=normList.size
        // Picks one of three paths. With no watched type and no chosen type it uses getTop1List;
        // with chosen types it uses getCheckTop5; otherwise it ranks by the watched secondary
        // types.
        if (seeSecondaryType.isEmpty()) {
            if (chooseType.isEmpty()) {
                tjPlayList.addAll(getTop1List())
            } else {
                tjPlayList.addAll(getCheckTop5())
            }
        } else {
            tjIdList.clear()
            // For example, "A,B" becomes ["A","B"]. Beans matching either type are collected, and
            // the contains check keeps a bean from being added for both.
            val typeString = seeSecondaryType.split(",")
            for (typeIndex in typeString) {
                for (bean in normList) {
                    val playBean = bean.playBean
                    if (playBean==null){
                        continue
                    }
                    if (!(bean.secondary_type ?: "").contains(typeIndex)) {
                        continue
                    }
                    if (secondaryTypeList.contains(bean)) {
                        continue
                    }
                        // Once everything has been watched, watched dramas are allowed back in;
                        // until then only unwatched ones qualify.
                        if (isSeeAll){
                            tjIdList.add(playBean.id)
                            secondaryTypeList.add(bean)
                        }else if (!haveSeeIdList.contains(bean.drama_id)){
                            tjIdList.add(playBean.id)
                            secondaryTypeList.add(bean)
                        }
                }
            }
            // Matching beans come first, best score first.
            for (bean in sortByAllScore(secondaryTypeList)) {
                bean.playBean?.let {
                    tjPlayList.add(it)
                }
            }
            // Other eligible beans follow in normList order. Checking drama_id against tjIdList
            // works because the merge links a play only to the bean whose drama_id equals the
            // play's id.
            for (bean in normList) {
                if (tjIdList.contains(bean.drama_id)){
                    continue
                }
                if (isSeeAll){
                    bean.playBean?.let {
                        tjIdList.add(it.id)
                        tjPlayList.add(it)
                    }
                }else if (!haveSeeIdList.contains(bean.drama_id)){
                    bean.playBean?.let {
                        tjIdList.add(it.id)
                        tjPlayList.add(it)
                    }
                }
            }
        }
        // The final pass appends every linked play not yet listed, watched ones included. So even
        // when a helper returns an empty list because everything was watched, the result still
        // holds the whole catalogue.
        for (bean in normList) {
            val id = bean.playBean?.id ?: continue
            if (!tjIdList.contains(id)) {
                tjPlayList.add(bean.playBean!!)
            }

        }
        isChangeData = false

        return tjPlayList
    }

    private fun getTop1List(): MutableList<ShortPlay> {
        tjIdList.clear()
        val seeVideoIdList = MySpUtils.seeVideoIdList
        // When every drama has been watched it returns an empty list, and geTjtPlayList's final
        // pass supplies all plays.
        isSeeAll = seeVideoIdList.size==normList.size

        val secondaryTypeList: MutableList<LocalVideoBean> = mutableListOf()
        val tjp1: MutableList<Long> = mutableListOf()
        val tjPlayList: MutableList<ShortPlay> = mutableListOf()
        if (isSeeAll){
            return tjPlayList
        }
        // Takes the first unwatched bean with a play from each of the five buckets, so there are
        // at most five picks. tjp1 stops one drama being picked for two buckets. If drama 7 heads
        // both bucket 0 and bucket 1, bucket 1 takes its next candidate.
        for (list in videoTypeAll) {
            for (bean in list) {
                if (tjp1.contains(bean.drama_id)) {
                    continue
                }
                if (seeVideoIdList.contains(bean.drama_id)) {
                    continue
                }
                if (bean.playBean == null) {
                    continue
                }
                secondaryTypeList.add(bean)
                tjp1.add(bean.playBean!!.id)

                break
            }
        }
        // The picks are ordered by score, then the other unwatched beans follow in normList order.
        val listv = sortByAllScore(secondaryTypeList)
        for (bean in listv) {
            bean.playBean?.let {
                tjIdList.add(it.id)
                tjPlayList.add(it)
            }
        }
        for (bean in normList) {
            if (tjIdList.contains(bean.drama_id)) {
                continue
            }
            if (seeVideoIdList.contains(bean.drama_id)){
                continue
            }
            bean.playBean?.let {
                tjIdList.add(it.id)
                tjPlayList.add(it)
            }
        }
        return tjPlayList
    }

    private fun getCheckTop5(): MutableList<ShortPlay> {
        tjIdList.clear()
        val seeVideoIdList = MySpUtils.seeVideoIdList
        isSeeAll = seeVideoIdList.size==normList.size

        val secondaryTypeList: MutableList<LocalVideoBean> = mutableListOf()
        val tjPlayList: MutableList<ShortPlay> = mutableListOf()

        if (isSeeAll){
            return tjPlayList
        }

        val tjp1: MutableList<Long> = mutableListOf()
        val chooseType = MySpUtils.chooseType
        for (list in videoTypeAll) {
            // chooseType is checked for the bucket's position plus one, so choice 1 selects the
            // first bucket.
            if (!chooseType.contains(videoTypeAll.indexOf(list) + 1)) {
                continue
            }
            for (bean in list) {
                if (tjp1.contains(bean.drama_id)) {
                    continue
                }
                if (seeVideoIdList.contains(bean.drama_id)) {
                    continue
                }
                if (bean.playBean == null) {
                    continue
                }
                secondaryTypeList.add(bean)
                tjp1.add(bean.playBean!!.id)

                break
            }
        }
        val listv: MutableList<LocalVideoBean> = mutableListOf()
        sortByAllScore(secondaryTypeList)
        // After the in-place sort, only the four best-scored picks are kept.
        if (secondaryTypeList.size >= 4) {
            listv.add(secondaryTypeList[0])
            listv.add(secondaryTypeList[1])
            listv.add(secondaryTypeList[2])
            listv.add(secondaryTypeList[3])
        } else {
            listv.addAll(secondaryTypeList)
        }
        for (bean in listv) {
            if (bean.playBean==null){
                continue
            }
            if (seeVideoIdList.contains(bean.playBean?.id)){
                continue
            }

            bean.playBean?.let {
                tjIdList.add(it.id)
                tjPlayList.add(it)
            }
        }
        // The remaining unwatched plays follow in normList order, with already-listed ids skipped.
        for (bean in normList) {
            if (seeVideoIdList.contains(bean.drama_id)){
                continue
            }
            if (tjIdList.contains(bean.drama_id)) {
                continue
            }
            bean.playBean?.let {
                tjIdList.add(it.id)
                tjPlayList.add(it)
            }
        }
        return tjPlayList
    }

    fun getHotList(): MutableList<ShortPlay> {
        val listv: MutableList<LocalVideoBean> = mutableListOf()
        // For each category it takes the first bean in normList order, which is score order after
        // loading, that contains it and has not already been taken, giving at most four beans.
        for (index in typeList) {
            for (bean in normList) {
                try {
                    if ((bean.primary_type ?: "").contains(index)) {
                        if (!listv.contains(bean)) {
                            listv.add(bean)
                            break
                        }

                    }
                } catch (e: Exception) {

                }
            }
        }
        // If no category matched, it falls back to the first six beans, or fewer if normList is
        // shorter.
        if (listv.size <= 0) {
            for (index in 0..5) {
                if (normList.size > index) {
                    listv.add(normList[index])

                }
            }
        }
        // Beans without a linked play are left out, so before the merge this returns nothing.
        val newlist = sortByAllScore(listv)
        val result: MutableList<ShortPlay> = mutableListOf()
        for (data in newlist) {
            if (data.playBean != null) {
                result.add(data.playBean!!)
            }
        }
        return result
    }

    fun getLocalVideoBeanById(id: Long): LocalVideoBean? {
        // Looks in the map first, then falls back to a linear scan of normList; it returns null
        // when the id is found in neither.
        if (videoBdMsg[id] == null) {
            try {
                for (localBean in normList) {
                    if (localBean.drama_id == id) {
                        return localBean
                    }
                }
            } catch (e: Exception) {

            }

            return null

        } else {
            return videoBdMsg[id]
        }
    }

    fun getSaveDataDaoB(): SaveDao? {
        // The database is fetched again on every call; the returned DAO is null only if that
        // lookup yields null.
        dataDap = SaveDatabase.getDataBase(MyApplication.instacn)
        return dataDap?.recordDao
    }

    fun getVideoListByType(index: Int): MutableList<ShortPlay> {
        val listv: MutableList<ShortPlay> = mutableListOf()
        try {
            // An index past the end gives an empty list. A negative index throws inside the try
            // and also ends with an empty list. Index 4 returns the KEE_NEW_TYPE plays.
            if (videoTypeAll.size > index) {
                for (list in videoTypeAll[index]) {
                    if (list.playBean != null) {
                        listv.add(list.playBean!!)
                    }
                }
            }
        } catch (e: Exception) {

        }

        return listv
    }

    /**且有数据未看完
     */
    fun setDataChange() {
        if (!isSeeAll) {
            isChangeData = true
        }
    }

    fun setFriList(json: String) {
        try {
            val type = object : TypeToken<MutableList<LocalVideoBean?>?>() {}.type
            val list: MutableList<LocalVideoBean> = gson.fromJson(json, type)
            // An empty list keeps the current catalogue. Parse errors are swallowed, which also
            // leaves it unchanged.
            if (list.size > 0) {
                normList.clear()
                normList.addAll(sortByAllScore(list))
            }
            Log.e("main", "---获取云控video列表数据-:" + list.size)
        } catch (e: Exception) {

        }

    }

    fun setListShortPlay(list: MutableList<ShortPlay>, function: () -> Unit) {
        // After a successful merge, with no forced reload, the callback runs immediately on the
        // caller's thread. If no merge has succeeded yet, the merge is simply tried again.
        if (isToChnageData) {
            isToChnageData = false
        } else if (isLoadSuc) {
            function.invoke()
            return
        }
        // The merge runs on an IO coroutine. Both steps swallow their exceptions, so the callback
        // still runs on the main thread afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val idList: MutableList<Long> = mutableListOf()
                // Each bean is linked to the play with the same id, and idList records which plays
                // found a bean.
                for (bean in normList) {
                    if (bean.drama_id != null) {
                        videoBdMsg[bean.drama_id!!] = bean
                    }
                    for (play in list) {
                        if (bean.drama_id == play.id) {
                            bean.playBean = play
                            idList.add(play.id)
                            break
                        }
                    }
                }
                // An empty play list leaves isLoadSuc false, so a later call merges again.
                if (list.size > 0) {
                    // Each unmatched play is reported through AnalysisShorft and appended as an
                    // entry built from its id, KEE_NEW_TYPE and a 0.1f value.
                    if (idList.size < list.size) {
                        for (play in list) {
                            if (!idList.contains(play.id)) {
                                AnalysisShorft.sendPointShort("sdk_date", "drama_id", play.id.toString())
                                normList.add(
                                    LocalVideoBean(play.id, KEE_NEW_TYPE, "", 0.1f, play)
                                )
                            }
                        }
                    }
                    isLoadSuc = true
                }

            } catch (e: Exception) {

            }
            try {
                // Beans are collected first and removed afterwards, because removing while
                // iterating normList would throw.
                val removeList: MutableList<LocalVideoBean> = mutableListOf()
                for (bean in normList) {
                    if (bean.playBean == null) {
                        removeList.add(bean)
                    }
                }
                for (bean in removeList) {
                    normList.remove(bean)
                }
                // The buckets are rebuilt after pruning, so they hold only beans that have a play.
                setListByType()
            } catch (e: Exception) {}
            withContext(Dispatchers.Main) {
                function.invoke()
            }
        }
    }

    fun setNormList() {
        // The watched type is restored before the catalogue, so geTjtPlayList sees the saved type.
        seeSecondaryType = MySpUtils.seeSecondaryType

        try {
            val assetManager: AssetManager = MyApplication.instacn.assets
            val inputStream = assetManager.open("drama_data.json")
            // available() is taken as the whole asset size, and one read fills the buffer.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val listStr = String(buffer, Charset.forName("UTF-8")).trim()
            val type = object : TypeToken<MutableList<LocalVideoBean?>?>() {}.type
            val list: MutableList<LocalVideoBean> = gson.fromJson(listStr, type)
            // The catalogue is replaced only after parsing succeeds; on any exception the previous
            // normList stays.
            normList.clear()
            normList.addAll(sortByAllScore(list))
            Log.e("main", "-----本地norm：：" + normList.size)
        } catch (e: Exception) {
        }

    }
}
