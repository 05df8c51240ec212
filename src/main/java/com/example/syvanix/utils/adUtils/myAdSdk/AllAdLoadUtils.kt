/*
 * Keeps singleton in-memory caches that decide when to load ads, which ad to show and which
 * network serves a placement. Load requests work out an ad kind from the id and pick TopOn or
 * AdMob from application flags. They then reuse a cached ad or an in-flight load, or else create a
 * new ad object that is registered as loading before it starts. At show time, the cached mediated
 * ad for a placement is compared by eCPM with a separately cached bound ad. The winner is reported
 * to analytics and, for Pangle bound ads, through the ad objects' win and loss calls. Cached
 * mediated ads older than one hour are dropped at the start of each load.
 */
package com.example.syvanix.utils.adUtils.myAdSdk

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

import com.example.syvanix.function.MyApplication
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.secmtp.sdk.core.api.ATCustomContentInfo
import com.secmtp.sdk.core.api.ATCustomContentResult
import com.secmtp.sdk.core.api.ATSDKGlobalSetting

object AllAdLoadUtils {



    // MC的AD加载缓存
    @JvmField
    val mcAdCacheMap = mutableMapOf<String, MyMainAd>()

    // 绑定的广告缓存（封装为BindingAdHelp）
    @JvmField
    var bindAdCacheMap = mutableMapOf<String, BindingAdHelp>()

    // 加载中的ID KEY
    @JvmField
    val loadingMcIds = mutableMapOf<String, MyMainAd>()

    // 绑定 model,加载中的ID  这里是key
    @JvmField
    var loadingBindingIds = mutableListOf<String>()




    /**
     * The ad is registered under the id so isLoadingAd and getLoadingAd can find it while its load
     * is in flight; a second call with the same id replaces the earlier entry.
     */
    fun addLoadingId(id: String, adBean: MyMainAd){
        loadingMcIds[id] = adBean
    }
    /**
     * Ads are keyed by their own id, so a later ad with the same id replaces the earlier one; a
     * null ad or null id is ignored.
     */
    fun addMcAdToCache(ad:MyMainAd?){
        if (ad != null&&ad.id != null){
            mcAdCacheMap.put(ad.id!!,ad)
        }
    }
    /**
     * The limit is 60 * 60 * 1000 = 3,600,000 ms, one hour, so an ad created 3,700,000 ms ago is
     * dropped. Keys are collected first and removed afterwards so the map is not changed while it
     * is being iterated.
     */
    fun checkMcTimeOver(){
        try {
            val removeKey = mutableListOf<String>()
            mcAdCacheMap.forEach {
                if (System.currentTimeMillis() - it.value.creatTime > 60 * 60 * 1000){
                    removeKey.add(it.key)
                }
            }
            removeKey.forEach {
                mcAdCacheMap.remove(it)
            }
        }catch (e:Exception){

        }

    }
    /**
     * Dropping every in-flight entry means the next start call for any id begins a fresh load
     * instead of reusing one.
     */
    fun clearLoadingId(){
        loadingMcIds.clear()
    }

    fun getLoadingAd(id: String): MyMainAd?{
        return loadingMcIds[id]
    }

    /**
     * The kp and hot-open keys both map to "splash". Any key not matched, null included, falls
     * through to "pangle".
     */
    fun getPlemnetIdByKey(tabAdKey:String?): String {
        return when(tabAdKey){
            MyApplication.topO_kp,MyApplication.open_Ad_hot->{
                "splash"
            }
            MyApplication.topO_tab->{
                "interstitial"
            }
            MyApplication.topO_tab_jl->{
                "interstitial_rew"
            }
            else ->{
                "pangle"
            }
        }
    }

    /**
     * Returns only the cached mediated ad, without bidding against a bound ad and without removing
     * it from the cache.
     */
    fun getShowAdBean(placementId:String,isJl:Boolean? = true):MyMainAd?{
        // 没有缓存直接返回空
        val adFromCache = mcAdCacheMap[placementId]
        return adFromCache
    }

    // isJl 为 false 时不删除 MC 广告缓存，否则绑定广告竞价赢了后删除 MC 广告缓存
    fun getShowAdBeanXXX(placementId:String,isJl:Boolean? = true):MyMainAd?{
        // 没有缓存时为空
        val adFromCache = mcAdCacheMap[placementId]
        //获取绑定的
        val bindKey = if (placementId == MyApplication.topO_tab_jl) MyApplication.topO_tab else placementId
        // The rewarded tab key shares the bound cache of the plain tab key. The bound ad is null
        // when no helper is cached under that key.
        val bindAd = bindAdCacheMap[bindKey]?.getAdWithMaxEcpm()

        // With no mediated ad, the bound ad is returned even when it is null. Analytics fire only
        // when isJl is true.
        if (adFromCache == null){
            if (bindAd != null){
                bindAd?.win = true
                if (isJl == true){
                    AnalysisShorft.sendPointShort(
                        "ad_bid",
                        "ecpm_cm" to bindAd.ecpm,
                        "mediation" to bindAd.adMediation,
                        "format" to bindAd.adTyoeMsg,
                        "win" to "custom_M",
                    )
                }

            }
            return bindAd
        }else{
            if (bindAd != null){
                val ceCm = bindAd.ecpm
                val ecM = adFromCache.ecpm
                // A non-positive mediated eCPM cannot be compared directly, so the SDK's custom
                // content review is asked instead, given the placement id tagged 1 and the bound
                // eCPM tagged 2.
                if (ecM <= 0){
                    //获取指定价格的的（策略接口）
                    val placeInfo =  ATCustomContentInfo(placementId, 1)
                    val ecpmInfo = ATCustomContentInfo(ceCm, 2)
                    val payloadInfos = arrayListOf(placeInfo, ecpmInfo)
                    val result: ATCustomContentResult? = ATSDKGlobalSetting.customContentResultReviewByInfos(payloadInfos)
                    var result01: ATCustomContentInfo? = if (result?.customContentInfoList?.isNullOrEmpty() == false) {
                        result.customContentInfoList.get(0)
                    } else {
                        null
                    }
                    // The bound ad wins only when the first result item has a non-null object not
                    // equal to 1. A missing or empty result counts as a loss.
                    if (result01!= null && result01.customContentObject != null && !result01.customContentObject.equals(1)){
                        //竞价赢了
                        sendPangleRest(bindAd,adFromCache.adNetworkFirmName,ecM,"custom_M",true, isJl ?: true)
                        bindAd?.win = true
                        if (isJl!=false){
                            // The mediated ad stays cached unless isJl is false, so it can still
                            // be shown later.
                            removeMcAdForCache(adFromCache)
                        }
                        return bindAd
                    }else{
                        //   竞价输了
                        sendPangleRest(bindAd,adFromCache.adNetworkFirmName,ecM,adFromCache.adMediation,false, isJl ?: true)
                        bindAd?.win = false
                        return adFromCache
                    }

                }else{
                    // Ties go to the mediated ad. For example, mediated 1.0 against bound 1.0
                    // keeps the mediated ad, while mediated 0.5 against bound 0.8 makes the bound
                    // ad win.
                    if (ecM>=ceCm){
                        //竞价输了
                        sendPangleRest(bindAd,adFromCache.adNetworkFirmName,ecM,adFromCache.adMediation,false, isJl ?: true)
                        bindAd?.win = false
                        return adFromCache
                    }else{
                        //竞价赢了
                        sendPangleRest(bindAd,adFromCache.adNetworkFirmName,ecM,"custom_M",true, isJl ?: true)
                        bindAd.win = true
                        if (isJl!=false){
                            removeMcAdForCache(adFromCache)
                        }
                        return bindAd
                    }
                }
            }else{
                // Only a mediated ad is available, so it is returned with no bid reporting to ad
                // objects.
                if (isJl == true){
                    AnalysisShorft.sendPointShort(
                        "ad_bid",
                        "ecpm_mc" to adFromCache.ecpm,
                        "mediation" to adFromCache.adMediation,
                        "format" to adFromCache.adTyoeMsg,
                        "win" to "mc",
                    )
                }

                return adFromCache
            }
        }



    }
    fun initBindHelpList(){
    }
    fun isLoadingAd(id:String) : Boolean{
        val adC = loadingMcIds[id]
        return adC != null

    }
    fun removeLoadingId(id:String){
        loadingMcIds.remove(id)
    }

    fun removeMcAdForCache(ad:MyMainAd?){
        if (ad!=null){
            mcAdCacheMap.remove(ad.id)
        }
    }
    /**
     * Acts only when isJl is true and the bound ad is a PangleAdBean. ceCm receives the mediated
     * eCPM from callers, and the win or loss price goes to each non-null jlAd, tabAd and splashAd
     * only when that price is above 0.
     */
    fun sendPangleRest(bindAd:MyMainAd?,adNetworkFirmName:String?,ceCm:Double,adMediation:String?,winJ:Boolean,isJl:Boolean){
        if (isJl&&bindAd is PangleAdBean){
            val win = if (winJ){
                "custom_M"
            }else{
                "mc"
            }

            if (ceCm > 0){
                if (winJ){
                    bindAd.jlAd?.win(ceCm)
                    bindAd.tabAd?.win(ceCm)
                    bindAd.splashAd?.win(ceCm)
                }else{
                    bindAd.jlAd?.loss(ceCm,"",adNetworkFirmName)
                    bindAd.tabAd?.loss(ceCm,"",adNetworkFirmName)
                    bindAd.splashAd?.loss(ceCm,"",adNetworkFirmName)
                }
            }
            AnalysisShorft.sendPointShort(
                "ad_bid",
                "ecpm_cm" to bindAd.ecpm,
                "ecpm_mc" to ceCm,
                "mediation" to adMediation,
                "format" to bindAd.adTyoeMsg,
                "win" to win,
            )
        }
    }
    /**
     * TopOn and AdMob ads are given the container. A Pangle ad is shown without it and then
     * removed from its bound helper, using the same tab key sharing as the bid, so it is not
     * offered again.
     */
    fun showAdBean(adBean:MyMainAd?,placementId: String,ac: Activity,adContainer: ViewGroup?){
        try {
            if (adBean!=null){
                if (adBean is TopOnAdBean){
                    adBean.showAd(ac,adContainer)
                }else if (adBean is AdmobAdBean){
                    adBean.showAd(ac,adContainer)
                }else if (adBean is PangleAdBean){
                    adBean.showAd(ac)
                    val bindKey = if (placementId == MyApplication.topO_tab_jl) MyApplication.topO_tab else placementId
                    val bindAd = bindAdCacheMap[bindKey]
                    bindAd?.removeAdBean(adBean)
                }
            }
        }catch (e:Exception){
        }

    }
    /**
     * The kp and hot-open ids become KpAd, the two novel ids become JlAd, and everything else
     * becomes TabAd. Splash ads follow splashAdIsShowTopOn and all others follow tabAdIsShowTopOn.
     * A value of 1 selects TopOn and any other value selects AdMob.
     */
    fun  startLoadAd(id:String,position: String,lisenter: AdLoadLisenter?,listener:AdShowListener?){

        val adType = if (id == MyApplication.topO_kp||id == MyApplication.open_Ad_hot){
            MyMainAd.AdType.KpAd
        }else if (id == MyApplication.topO_novel_jl||id == MyApplication.topOn_novel_jl_en){
            MyMainAd.AdType.JlAd
        }else{
            MyMainAd.AdType.TabAd
        }
        //开屏和插屏，走自己的逻辑
        if (adType == MyMainAd.AdType.KpAd){
            if (MyApplication.splashAdIsShowTopOn == 1){
                startLoadAdTopOn(id,adType,position,lisenter,listener)
            }else{
                startLoadAdAdmob(id,adType,position,lisenter,listener)
            }
        }else{
            if (MyApplication.tabAdIsShowTopOn == 1){
                startLoadAdTopOn(id,adType,position,lisenter,listener)
            }else{
                startLoadAdAdmob(id,adType,position,lisenter,listener)
            }
        }
    }
    /**
     * Same routing as startLoadAd, with no listeners attached, so results land only in the caches.
     */
    fun preLoadAd(id: String,position: String){
        val adType = if (id == MyApplication.topO_kp||id == MyApplication.open_Ad_hot){
            MyMainAd.AdType.KpAd
        }else if (id == MyApplication.topO_novel_jl||id == MyApplication.topOn_novel_jl_en){
            MyMainAd.AdType.JlAd
        }else{
            MyMainAd.AdType.TabAd
        }
        //开屏和插屏，走自己的逻辑
        if (adType == MyMainAd.AdType.KpAd){
            if (MyApplication.splashAdIsShowTopOn == 1){
                startLoadAdTopOn(id,adType,position,null,null)
            }else{
                startLoadAdAdmob(id,adType,position,null,null)
            }
        }else{
            if (MyApplication.tabAdIsShowTopOn == 1){
                startLoadAdTopOn(id,adType,position,null,null)
            }else{
                startLoadAdAdmob(id,adType,position,null,null)
            }
        }
    }

    fun startLoadAdTopOn(placementId: String,adType: MyMainAd.AdType,key: String?,lisenter: AdLoadLisenter?,alertDialog:AdShowListener?){
        // Expired ads are purged first so that a stale ad is never returned as a cache hit.
        checkMcTimeOver()
        val adFromCache = mcAdCacheMap[placementId]
        if (adFromCache!=null){
            // On a cache hit the new listeners replace the old ones and success is reported at
            // once. Splash placements also restamp startLoadTime.
            adFromCache.reSetListener(key, lisenter, alertDialog)
            //预加载广告。
            if (placementId == MyApplication.topO_kp||placementId == MyApplication.open_Ad_hot){
                adFromCache.startLoadTime = System.currentTimeMillis()
            }
            lisenter?.onMcLoadAdSucMc(adFromCache)
        }else{
            //没有缓存就加载
            var isLoadingAd = isLoadingAd(placementId)
            // When a load is already in flight, a splash request restamps it and takes it over
            // with the new listeners. Other kinds get "getNull" at once instead of waiting.
            if (isLoadingAd){
                if (adType == MyMainAd.AdType.KpAd){
                    Log.e("main","-------startLoadAdTopOn---没有-开屏广告缓存--加载中。。。。-"+key)
                    getLoadingAd(placementId)?.startLoadTime = System.currentTimeMillis()
                    getLoadingAd(placementId)?.reSetListener(key, lisenter, alertDialog)
                }else{
                    lisenter?.onMCGetAdErr("getNull")
                }
            }else{
                if (!VideoDataUtils.isNetworkAvailable()){
                    lisenter?.onMCGetAdErr("getNull")
                }else {
                    val newAd = TopOnAdBean(placementId, adType, key, lisenter, alertDialog)
                    // Registering before loadAd means a repeat request made during the load is
                    // treated as in flight rather than starting a duplicate.
                    addLoadingId(placementId, newAd)
                    newAd.loadAd()

                }
            }
        }
    }

    /**
     * Mirrors startLoadAdTopOn with AdmobAdBean, except that an in-flight splash load only gets
     * new listeners and its startLoadTime is not restamped.
     */
    fun startLoadAdAdmob(placementId: String,adType: MyMainAd.AdType,key: String?,lisenter: AdLoadLisenter?,alertDialog:AdShowListener?){
        checkMcTimeOver()
        val adFromCache = mcAdCacheMap[placementId]
        if (adFromCache!=null){
            adFromCache.reSetListener(key, lisenter, alertDialog)
            //预加载广告。
            if (placementId == MyApplication.topO_kp||placementId == MyApplication.open_Ad_hot){
                adFromCache.startLoadTime = System.currentTimeMillis()
            }
            lisenter?.onMcLoadAdSucMc(adFromCache)
        }else{
            //没有缓存就加载
            var isLoadingAd = isLoadingAd(placementId)
            if (isLoadingAd){
                if (adType == MyMainAd.AdType.KpAd){
                    // The later caller's listeners replace the earlier ones on the loading ad.
                    getLoadingAd(placementId)?.reSetListener(key, lisenter, alertDialog)
                }else{
                    lisenter?.onMCGetAdErr("getNull")
                }
            }else{
                if (!VideoDataUtils.isNetworkAvailable()){
                    lisenter?.onMCGetAdErr("getNull")
                }else {
                    // As in the TopOn path, the ad is registered as loading before its load
                    // starts.
                    val newAd = AdmobAdBean(placementId, adType, key, lisenter, alertDialog)
                    addLoadingId(placementId, newAd)
                    newAd.loadAd()

                }
            }
        }
    }
}
