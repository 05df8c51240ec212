/*
 * Keeps an in-memory catalogue of local videos (LsummPlayBean) and merges it into network
 * ShortPlay lists. initData must run first: it rebuilds every map, each keyed by the id parsed
 * from ssyste, and saves the id-to-dope map through MySpUtils. getAllList puts network items first
 * and, when MainActivity.isLoadMyPtVideo is set, appends local items. It then drops ids listed in
 * MainActivity.noShowIds and stores the result in the shared allVideoList. The lookup methods
 * answer by id from these maps; only getLocalYwId reloads its map from storage when it is empty.
 */
package com.example.syvanix.utils.videoPlay

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.video.VideoNetAllResBean.LsummPlayBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.MySpUtils
import com.google.gson.Gson

/**
 * description:管理PT视频的类 ,主要为了过滤重复视频
 */
object VideoLocalPTUtils {
    //本地视频的列表==================
    val localVideoList = mutableListOf<LsummPlayBean>()

    private val localVideoMsp = mutableMapOf <Long,LsummPlayBean>()//将ID与视频对应起来

    private val localYwIdMsp = mutableMapOf <Long,String>()//id与YwId的关系

    val limitVideoLocalMsp =mutableMapOf <Long,LsummPlayBean>() //将降级视频单独放一个Msp

    val allVideoList = mutableListOf<ShortPlay>()

    val gson = Gson()




    /**
     * The result is allVideoList itself, not a copy, so the next call clears and refills the list
     * a caller already holds.
     */
    fun getAllList(list:List<ShortPlay>?):List<ShortPlay>{

        val finalList = mutableListOf<ShortPlay>()
        //网络列表=============
        list?.let { finalList.addAll(it) }
        //本地PT列表
        if (MainActivity.isLoadMyPtVideo){
            localVideoList.forEach {
                val shortPlayBean = it.getShortPlayBean()
                // Four local ids are each paired with one other id. The local item is skipped when
                // its paired id is already in finalList, for example 90004 is left out if 101908
                // came from the network list; every other local item is appended unconditionally.
                when(shortPlayBean.id){
                    90004L->{
                        val contain =  finalList.firstOrNull {
                            it.id == 101908L
                        }
                        if (contain==null){
                            finalList.add(shortPlayBean)
                        }
                    }
                    90005L->{
                        val contain =  finalList.firstOrNull {
                            it.id == 101854L
                        }
                        if (contain==null){
                            finalList.add(shortPlayBean)
                        }
                    }
                    90003L->{
                        val contain =  finalList.firstOrNull {
                            it.id == 101957L
                        }
                        if (contain==null){
                            finalList.add(shortPlayBean)
                        }
                    }
                    90025L->{
                        val contain =  finalList.firstOrNull {
                            it.id == 101032L
                        }
                        if (contain==null){
                            finalList.add(shortPlayBean)
                        }
                    }
                    else->{
                        finalList.add(shortPlayBean)
                    }

                }


            }
        }
        //不显示的视频
        if (MainActivity.noShowIds.isNotEmpty()){
            val  finalList2 = mutableListOf<ShortPlay>()
            // Splits the text on commas and trims each piece, so "12, 34" yields ["12","34"].
            val hiddenIds = MainActivity.noShowIds.split(",").map { it.trim() }
            finalList.forEach {
                // noShowIds holds the ids as text, so the Long id is compared as text with each.
                if (!hiddenIds.contains(it.id.toString())){
                    finalList2.add(it)
                }
            }
            finalList.clear()
            finalList.addAll(finalList2)
        }


        // Clearing before adding makes allVideoList hold exactly this call's result, never an
        // accumulation of earlier calls.
        allVideoList.clear()
        allVideoList.addAll(finalList)
        return allVideoList
    }




    /**
     * Returns null for a null id or for an id not loaded by initData.
     */
    fun getBeanById(id:Long?):LsummPlayBean?{
        if (id==null)return null
        val lsummPlayBean = localVideoMsp[id]
        return lsummPlayBean
    }


    /**
     * An id that is null or unknown counts as "unlimit".
     */
    fun getLocalVideoLimitMsg(id:Long?):String{
        return if (videoIsLimit(id)){
            "limit"
        }else{
            "unlimit"
        }
    }

    /**
     * Refills the map from MySpUtils only when it is empty, so it still answers before initData
     * has run in this process. A null or unknown id gives "".
     */
    fun getLocalYwId(id:Long?):String{
        if (localYwIdMsp.isEmpty()){
            localYwIdMsp.putAll(MySpUtils.getLocalYwIdList())
        }
        return localYwIdMsp[id]?:""
    }


    /**
     * A null list leaves all state untouched. A non-null list, even an empty one, clears every map
     * first. Entries with a null sheat are dropped entirely. A sheat whose text lacks "UNLIMIT"
     * (e.g. "LIMIT") also goes into limitVideoLocalMsp. For duplicate ids the later entry wins in
     * the maps, but both stay in localVideoList.
     */
    fun initData(netList:List<LsummPlayBean>?){
        netList?.let {
            localVideoList.clear()
            localVideoMsp.clear()
            localYwIdMsp.clear()
            limitVideoLocalMsp.clear()
            it.forEach {
                val sheat = it.sheat
                if (sheat!=null){
                    if (!sheat.toString().contains("UNLIMIT")){
                        limitVideoLocalMsp[(it.ssyste ?: "0").tryLong()] = it
                    }

                    localVideoMsp[(it.ssyste ?: "0").tryLong()] = it
                    localYwIdMsp[(it.ssyste ?: "0").tryLong()] = it.dope?:""
                    localVideoList.add(it)
                }
            }
            MySpUtils.setLocalYwIdList(localYwIdMsp)
        }
    }

    /**
     * Reads localYwIdMsp without reloading it from storage, so this returns false until initData
     * or getLocalYwId has filled the map.
     */
    fun isLocalVideo(dramaId:Long?):Boolean{
        return localYwIdMsp[dramaId]?.let { true }?:false
    }


    //视频是否是限制的视频
    fun  videoIsLimit(id:Long?):Boolean{
        if (id==null)return false
        return limitVideoLocalMsp[id]?.let { true }?:false
    }



}
