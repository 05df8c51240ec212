/*
 * Keeps one BiddingAd per mediation group id in a concurrent pool, and starts loading it across
 * every ad unit that its Firbb config lists. buildAd returns the pooled instance if there is one;
 * otherwise it goes through startLoad to loadBiddingAd and stores the result in the pool.
 * loadBiddingAd moves a fresh ad from state AAAA to BBBB and logs the load. It then hands each
 * unit to a TopOnAd, FeiLi or HouseInAd request, and all of these share one LoadCallback.
 * isAdCouldShow and showAd only read the pool, and removeFromCached empties a slot so that the
 * next buildAd loads again.
 */
package com.example.syvanix.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import b.HouseInAd
import b.TopOnAd

import c.AdConfig
import c.AdLogger
import c.BiddingAd
import c.LoadCallback

import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.AdType
import com.example.syvanix.bean.BidingAdState
import com.example.syvanix.bean.FeiLi
import com.example.syvanix.bean.Firbb
import com.example.syvanix.core.inter.AdActionListener

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Being an object, the pool below is shared by every caller in the process, and ConcurrentHashMap
 * lets reads and writes come from different threads without outside locking.
 */
object AdBegin {
    // 结构为: Map<广告位, BiddingAd>
    private val biddingAdPool = ConcurrentHashMap<String, BiddingAd>()
    /**
     * Always returns the newly built BiddingAd; requests, logging and the timeout only happen when
     * its initial state is AAAA, otherwise the object comes back unloaded.
     */
    private fun loadBiddingAd(
        adMediaGroupId: String,
        firbb: Firbb,
        adLoadListener: ShortLoadListener?,
        context: Context
    ): BiddingAd {
        val biddingAd = BiddingAd(adMediaGroupId, firbb)
        biddingAd.listener = adLoadListener

        if (biddingAd.stateData.value == BidingAdState.AAAA) {
            biddingAd.stateData.postValue(BidingAdState.BBBB)

            val map = hashMapOf<String, String>(
                "request_tag" to biddingAd.requestTag.value!!,
                "mediation_id" to adMediaGroupId,
                "ad_place" to firbb.logAdScene
            )

            if (firbb.logAdScene.isNotEmpty()) {
                map.put("ad_place", firbb.logAdScene)
            }
            // Every requestTag.value!! here and below throws if requestTag has no value yet, so
            // BiddingAd must set it on construction.
            AdLogger.logEvent(
                "app_ad_load", mapOf(
                    "request_tag" to biddingAd.requestTag.value!!,
                    "mediation_id" to adMediaGroupId,
                )
            )
            biddingAd.listener?.onStartLoad()

            // 加载回调共用的计数器
            val cursor = Ref.IntRef()
            // One callback and one counter are given to every unit's request, so results from all
            // units of the group feed the same BiddingAd.
            val loadCallback = LoadCallback(biddingAd, cursor)

            firbb.adUnits.forEach { adUnit ->
                //检查能否请求
                if (biddingAd.firbb.adUnits.size != 1 && AdConfig.isPlatformGated()) {
                    if (AdConfig.platform == AdPlatform.ADMOB) {
                        if (adUnit.adPlatform == AdPlatform.ADMOB) {

                        } else {
                            loadCallback.onLoadFailed(adUnit, "-3", "Platform is disable")
                            return@forEach
                        }
                    } else if (AdConfig.platform == AdPlatform.TOPON) {
                        if (adUnit.adPlatform == AdPlatform.TOPON || adUnit.adPlatform == AdPlatform.HOUSEIN) {

                        } else {
                            loadCallback.onLoadFailed(adUnit, "-3", "Platform is disable")
                            return@forEach
                        }
                    }
                }

                when (adUnit.adPlatform) {
                    AdPlatform.TOPON -> {
                        //判断缓存存在
                        BiddingAd.cachedAds.remove(adUnit.adMediationId)?.let {
                            return@let if (it.cwsdf) null else it
                        }?.let {
                            it.VVVVV.logMediationGroupId = biddingAd.mediationGroupId
                            it.VVVVV.logAdScene = biddingAd.firbb.logAdScene
                            loadCallback.onLoaded(it)
                            return@forEach
                        }
                        // The request gets a copy of the unit that carries the log fields; in this
                        // branch adUnit itself keeps its old log values.
                        val topO = TopOnAd(
                            adUnit.copy(
                                logMediationGroupId = biddingAd.mediationGroupId,
                                logAdScene = biddingAd.firbb.logAdScene,
                                logRequestId = biddingAd.requestTag.value!!
                            )
                        )
                        //aoa 设置较短的超时时间
                        if (adUnit.adType == AdType.AOA && biddingAd.firbb.bidTimeOutMs > 1000L) {
                            // With bidTimeOutMs 3000 this gives delayMs 2000, which ends before
                            // the group timeout; at 1000 or less, delayMs keeps its default.
                            topO.delayMs = (biddingAd.firbb.bidTimeOutMs - 1000L).toInt()
                        }
                        topO.gogogo(context, loadCallback)
                    }

                    AdPlatform.ADMOB -> {
                        //判断缓存存在
                        BiddingAd.cachedAds.remove(adUnit.adMediationId)?.let {
                            return@let if (it.cwsdf) null else it
                        }?.let {
                            it.VVVVV.logMediationGroupId = biddingAd.mediationGroupId
                            it.VVVVV.logAdScene = biddingAd.firbb.logAdScene
                            loadCallback.onLoaded(it)
                            return@forEach
                        }
                        // In this branch the log fields are written onto adUnit itself, and FeiLi
                        // is also given a copy that holds the same values.
                        adUnit.logRequestId = biddingAd.requestTag.value!!
                        adUnit.logMediationGroupId = biddingAd.mediationGroupId
                        adUnit.logAdScene = biddingAd.firbb.logAdScene
                        val feiLi = FeiLi(
                            adUnit.copy(
                                logMediationGroupId = biddingAd.mediationGroupId,
                                logAdScene = biddingAd.firbb.logAdScene,
                                logRequestId = biddingAd.requestTag.value!!
                            )
                        )
                        feiLi.gogogo(context, loadCallback)
                    }

                    // Unlike the TOPON and ADMOB branches, a usable cached ad is only added to
                    // pendingAds and the request is still sent, so the group can end up with both.
                    AdPlatform.HOUSEIN -> {
                        //缓存广告只加入列表, 仍会继续请求
                        BiddingAd.cachedAds.remove(adUnit.adMediationId)?.let {
                            return@let if (it.cwsdf) null else it
                        }?.let {
                            it.VVVVV.logMediationGroupId = biddingAd.mediationGroupId
                            it.VVVVV.logAdScene = biddingAd.firbb.logAdScene
                            biddingAd.pendingAds.add(it)
                        }
                        adUnit.logRequestId = biddingAd.requestTag.value!!
                        adUnit.logMediationGroupId = biddingAd.mediationGroupId
                        adUnit.logAdScene = biddingAd.firbb.logAdScene
                        val ta = HouseInAd(
                            adUnit.copy(
                                logMediationGroupId = biddingAd.mediationGroupId,
                                logAdScene = biddingAd.firbb.logAdScene,
                                logRequestId = biddingAd.requestTag.value!!
                            )
                        )
                        ta.gogogo(context, loadCallback)
                    }
                }
            }

            // A bidTimeOutMs of zero or less schedules no timeout, and the result then depends
            // only on the callbacks. Otherwise onBidTimeout runs after the delay in a new scope on
            // Dispatchers.IO, whether or not loading has already finished.
            if (biddingAd.firbb.bidTimeOutMs > 0) {
                //启动超时
                CoroutineScope(Dispatchers.IO).launch {
                    delay(biddingAd.firbb.bidTimeOutMs)
                    biddingAd.onBidTimeout()
                }
            }
        }

        // The same object is returned whether or not a load was started.
        return biddingAd
    }

    /**
     * 创建广告位, 请提前加载
     */
    fun buildAd(
        context: Context,
        adMediaGroupId: String,
        config: Firbb,
        bidEventListener: ShortLoadListener? = null
    ): BiddingAd {
        // A pooled ad is returned as is: only its scene is updated, and the config and listener
        // passed here are ignored.
        biddingAdPool[adMediaGroupId]?.let {
            it.firbb.logAdScene = config.logAdScene
            return it
        }
        return startLoad(context, adMediaGroupId, config, bidEventListener)
            .apply { biddingAdPool[adMediaGroupId] = this }
    }

    /**
     * 判断广告是否可展示
     */
    fun isAdCouldShow(
        adMediaGroupId: String,
        isReleaseOnMissTheScene: Boolean = false
    ): Boolean {
        val biddingAd = biddingAdPool[adMediaGroupId]
        // An id that buildAd never stored, or that was removed, gives false and starts no load.
        return (biddingAd != null) && (biddingAd.canShow(isReleaseOnMissTheScene, 2))
    }

    /**
     * The BiddingAd is only dropped from the pool, so the next buildAd for this id builds and
     * loads a new one.
     */
    internal fun removeFromCached(adPosition: String) {
        biddingAdPool.remove(adPosition)
    }

    /**
     * 展示广告
     */
    fun showAd(
        adMediaGroupId: String,
        adScene: String,
        activity: Activity,
        actionListener: AdActionListener,
        splashContainer: ViewGroup? = null
    ) {
        val ad = biddingAdPool[adMediaGroupId]
        // A missing or unshowable ad still ends the caller's flow, through
        // onAdClosed("is_could_show_false"), instead of leaving it waiting.
        if ((ad == null) || (ad.canShow(false, 1).not())) {
            actionListener.onAdClosed("is_could_show_false")
            return
        } else {
            // The scene is written before show, so events from this display use the scene passed
            // here.
            ad.firbb.logAdScene = adScene
        }
        onlogi()

        ad.show(activity, actionListener, splashContainer)
    }


    private fun onlogi() {
    }

    /**
     * Only reorders the arguments for loadBiddingAd, and adds nothing to the pool.
     */
    private fun startLoad(
        context: Context,
        adMediaGroupId: String,
        firbb: Firbb,
        adLoadListener: ShortLoadListener? = null
    ): BiddingAd {
        return loadBiddingAd(adMediaGroupId, firbb, adLoadListener, context)
    }
}
