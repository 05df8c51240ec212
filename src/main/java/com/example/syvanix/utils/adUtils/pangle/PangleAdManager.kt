package com.example.syvanix.utils.adUtils.pangle

import android.app.Activity
import android.content.Context
import android.util.Log

import com.bytedance.sdk.openadsdk.api.PAGLoadCallback
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback
import com.example.syvanix.R
import com.example.syvanix.function.MyApplication
import com.example.syvanix.http.AnalysisShorft
import com.example.shorttv.utils.adUtils.pangle.PangleInterstitialAdManager
import com.example.shorttv.utils.adUtils.pangle.PangleSplashAdManager
import com.tencent.mmkv.MMKV

/**
 * 穿山甲广告管理器
 */
object PangleAdManager {
    // 日志标签
    const val TAG = "PangleAdManager"

    const val PANGLE_AD_CODE_NOT_SUPPORT = 41007

    
    // 使用mmkv存储穿山甲广告相关数据
    val mmkv by lazy { MMKV.mmkvWithID("pangle_ad") }
    
    /**
     * 判断当前穿山甲广告配置是否支持
     */
    val isSupport: Boolean

        get() = mmkv.decodeBool("pangle_ad_support", true)

    
    /**
     * The hooks that the novel search screen calls around a book list load (and after one that
     * had nothing to load). The older search screen does nothing at those points, so neither
     * changes any state.
     */
    fun refreshForceAdUserSet(activity: Activity) {
    }

    fun clearForceAdUserSet() {
    }

    /**
     * 设置穿山甲广告支持
     * @param support 支持标识 true:为支持 false:为不支持
     */
    fun setSupport(support: Boolean) {
        // The support-lost point is sent on every call with false, even if support was already
        // false.
        if (!support) AnalysisShorft.sendSxPointShort()
        mmkv.encode("pangle_ad_support", support)
    }

    /**
     * Only the success callback sets this. A failed init leaves it false, so init can be called
     * again.
     */
    @JvmField
    var isInit = false
    
    /**
     * 穿山甲sdk初始化
     */
    fun init(context: Context) {
        // This guard only stops calls made after the success callback. A call made while init is
        // still pending starts PAGSdk.init again.
        if (isInit) return
        PAGSdk.init(
            context,
            PAGConfig.Builder()
                .appId(MyApplication.config.pangleAdAppId)
                .appIcon(R.mipmap.icon)
                .debugLog(false)
                .build(),
            object : PAGSdk.PAGInitCallback {
                override fun success() {
                    isInit = true
                    Log.d(TAG, "success() called")
                }

                override fun fail(code: Int, msg: String?) {
                    Log.d(TAG, "fail() called with: code = $code, msg = $msg")
                }

            }
        )
    }
    
    // ---------------- 开屏广告 ----------------
    
    /** 冷启动开屏广告实例 */
    @JvmField
    val coldSplashAd = PangleSplashAdManager(MyApplication.config.pangleColdSplashAdId)
    
    /** 热启动开屏广告实例 */
    @JvmField
    val hotSplashAd = PangleSplashAdManager(MyApplication.config.pangleHotSplashAdId)
    
    /**
     * 加载开屏广告
     * @param activity 上下文
     * @param coldScene 场景标记 true:冷启动场景 false:热启动场景
     * @param callback 加载回调
     * @return 是否可以加载广告
     */
    fun loadSplashAd(
        activity: Activity,
        coldScene: Boolean = true,
        callback: PAGLoadCallback<Any>? = null
    ): Boolean {
        Log.d(TAG, "loadSplashAd(): activity = $activity, coldScene = $coldScene")
        
        if (!isInit) {
            Log.w(TAG, "Pangle sdk is not initialized.")
            return false
        }
        
        return if (coldScene) {
            coldSplashAd
        } else {
            hotSplashAd
        }.loadAd(activity, callback)
    }

    /**
     * 判断是否可以展示开屏广告
     * @param coldScene 场景标记 true:冷启动场景 false:热启动场景
     * @return 是否可以展示广告
     */
    fun canShowSplashAd(coldScene: Boolean = true): Boolean {
        // Also requires the ad not to be already showing, so a second show is not started over a
        // visible ad.
        val canShowSplashAd = if (coldScene) {
            coldSplashAd
        } else {
            hotSplashAd
        }.run {
            isAdAvailable() && !isShowingAd
        }
        
        Log.d(TAG, "canShowSplashAd() $canShowSplashAd, coldScene = $coldScene")
        
        return canShowSplashAd
    }

    /**
     * 判断当前是否有开屏广告正在展示
     * @param coldScene 场景标记 true:冷启动场景 false:热启动场景
     * @return 开屏广告是否正在展示
     */
    fun isSplashAdShowing(coldScene: Boolean = true): Boolean {
        val result = if (coldScene) {
            coldSplashAd
        } else {
            hotSplashAd
        }.isShowingAd
        
        Log.d(TAG, "isSplashAdShowing() $result, coldScene = $coldScene")
        
        return result
    }

    /**
     * 获取当前展示的开屏广告的 ecpm 信息
     * @param coldScene 场景标记 true:冷启动场景 false:热启动场景
     * @return 开屏广告的 ecpm 信息
     */
    fun getShowingSplashAdEcpmInfo(coldScene: Boolean = true): PAGAdEcpmInfo? {
        val result = if (coldScene) {
            coldSplashAd
        } else {
            hotSplashAd
        }.showEcpmInfo
        
        Log.d(TAG, "getShowingSplashAdEcpmInfo(): coldScene = $coldScene, result = $result")
        
        return result
    }

    /**
     * 获取开屏广告位ID
     * @param coldScene 场景标记 true:冷启动场景 false:热启动场景
     * @return 广告位ID
     */
    fun getSplashAdUnitId(coldScene: Boolean = true): String {
        val result = if (coldScene) {
            coldSplashAd
        } else {
            hotSplashAd
        }.adUnitId
        
        Log.d(TAG, "getSplashAdUnitId(): coldScene = $coldScene, result = $result")
        
        return result
    }

    /**
     * 展示开屏广告
     * @param activity 上下文
     * @param coldScene 场景标记 true:冷启动场景 false:热启动场景
     * @param callback 广告交互回调
     */
    fun showSplashAd(
        activity: Activity,
        coldScene: Boolean = true,
        callback: PAGAppOpenAdInteractionCallback? = null
    ) {
        Log.d(TAG, "showSplashAd(): activity = $activity, coldScene = $coldScene")
        
        // Before init succeeds this returns silently, and the callback is never invoked.
        if (!isInit) {
            Log.w(TAG, "Pangle sdk is not initialized.")
            return
        }
        
        if (coldScene) {
            coldSplashAd
        } else {
            hotSplashAd
        }.showAdIfAvailable(activity, callback)
    }
    
    // ---------------- 插屏广告 ----------------
    
    /** 解锁插屏广告实例 */
    @JvmField
    val unlockInterstitialAd =
        PangleInterstitialAdManager(MyApplication.config.pangleUnlockInterstitialAdId)
    
    /** 返回插屏广告实例 */
    @JvmField
    val backInterstitialAd =
        PangleInterstitialAdManager(MyApplication.config.pangleBackInterstitialAdId)

    /**
     * 加载插屏广告
     * @param activity 上下文
     * @param unlockScene 场景标记 true:解锁场景 false:返回场景
     * @param callback 加载回调
     * @return 是否可以加载广告
     */
    fun loadInterstitialAd(
        activity: Activity,
        unlockScene: Boolean = true,
        callback: PAGLoadCallback<Any>? = null
    ): Boolean {
        Log.d(TAG, "loadInterstitialAd(): activity = $activity, unlockScene = $unlockScene")
        
        if (!isInit) {
            Log.w(TAG, "Pangle sdk is not initialized.")
            return false
        }
        
        return if (unlockScene) {
            unlockInterstitialAd
        } else {
            backInterstitialAd
        }.loadAd(activity, callback)
    }

    /**
     * 判断是否可以展示插屏广告
     * @param unlockScene 场景标记 true:解锁场景 false:返回场景
     * @return 是否可以展示广告
     */
    fun canShowInterstitialAd(unlockScene: Boolean = true): Boolean {
        // The can-show, is-showing, ecpm and unit-id queries do not check isInit; only load and
        // show do.
        val canShowInterstitialAd = if (unlockScene) {
            unlockInterstitialAd
        } else {
            backInterstitialAd
        }.run {
            isAdAvailable() && !isShowingAd
        }
        
        Log.d(TAG, "canShowInterstitialAd() $canShowInterstitialAd, unlockScene = $unlockScene")
        
        return canShowInterstitialAd
    }
    
    /**
     * 判断当前是否有插屏广告正在展示
     * @param unlockScene 场景标记 true:解锁场景 false:返回场景
     * @return 插屏广告是否正在展示
     */
    fun isInterstitialAdShowing(unlockScene: Boolean = true): Boolean {
        val result = if (unlockScene) {
            unlockInterstitialAd
        } else {
            backInterstitialAd
        }.isShowingAd
        
        Log.d(TAG, "isInterstitialAdShowing() $result, unlockScene = $unlockScene")
        
        return result
    }

    /**
     * 获取当前展示的插屏广告的 ecpm 信息
     * @param unlockScene 场景标记 true:解锁场景 false:返回场景
     * @return 插屏广告的 ecpm 信息
     */
    fun getShowingInterstitialAdEcpmInfo(unlockScene: Boolean = true): PAGAdEcpmInfo? {
        val result = if (unlockScene) {
            unlockInterstitialAd
        } else {
            backInterstitialAd
        }.showEcpmInfo
        
        Log.d(TAG, "getShowingInterstitialAdEcpmInfo(): unlockScene = $unlockScene, result = $result")
        
        return result
    }

    /**
     * 获取插屏广告位ID
     * @param unlockScene 场景标记 true:解锁场景 false:返回场景
     * @return 广告位ID
     */
    fun getInterstitialAdUnitId(unlockScene: Boolean = true): String {
        val result = if (unlockScene) {
            unlockInterstitialAd
        } else {
            backInterstitialAd
        }.adUnitId
        
        Log.d(TAG, "getInterstitialAdUnitId(): unlockScene = $unlockScene, result = $result")
        
        return result
    }
    
    /**
     * 展示插屏广告
     * @param activity 上下文
     * @param unlockScene 场景标记 true:解锁场景 false:返回场景
     * @param callback 广告交互回调
     */
    fun showInterstitialAd(activity: Activity,
                           unlockScene: Boolean = true,
                           callback: PAGInterstitialAdInteractionCallback? = null) {
        Log.d(TAG, "showInterstitialAd(): activity = $activity, unlockScene = $unlockScene")

        // Before init succeeds this returns silently, and the callback is never invoked.
        if (!isInit) {
            Log.w(TAG, "Pangle sdk is not initialized.")
            return
        }

        if (unlockScene) {
            unlockInterstitialAd
        } else {
            backInterstitialAd
        }.showAdIfAvailable(activity, callback)
    }
    
}
