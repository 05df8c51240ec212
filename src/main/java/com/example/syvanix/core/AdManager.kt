package com.example.syvanix.core

import android.app.Activity
import android.view.ViewGroup

import androidx.lifecycle.LiveData

import c.BiddingAd

import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.BidingAdState
import com.example.syvanix.core.inter.AdActionListener

import kotlin.Pair

/**
 * 扩展属性：获取预竞价信息
 */
val BiddingAd.preBidInfo: Pair<AdPlatform, Double>?
    get() = this.preBidResult

/**
 * 扩展属性：广告加载状态
 */
val BiddingAd.state: LiveData<BidingAdState>
    get() = this.stateLiveData


/**
 * 判断广告是否可展示。
 *
 * @param isReleaseOnMissTheScene 未命中场景时是否释放广告, 默认为 false。
 */
fun BiddingAd.isCouldShow(isReleaseOnMissTheScene: Boolean = false): Boolean {
    // Same check as AdBegin.isAdCouldShow, but on an instance the caller already holds, not one
    // looked up in the pool.
    return this.canShow(isReleaseOnMissTheScene, 2)
}

/**
 * 展示广告（扩展方法）
 *
 * 等同于调用 [show]。
 *
 * @param activity 用于展示广告的 Activity
 * @param actionListener 广告展示生命周期回调
 * @param splashContainer 开屏广告容器，仅适用于开屏广告时传入
 */
fun BiddingAd.showAd(
    activity: Activity,
    actionListener: AdActionListener,
    splashContainer: ViewGroup? = null
) {
    this.show(activity, actionListener, splashContainer)
}
