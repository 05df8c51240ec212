/*
 * Keeps process-wide ad settings and a one-time builder that starts every ad SDK used here. The
 * Builder collects the TopOn app id and key, a local strategy asset path, a Jyu callback and a
 * user id, and `init` then runs everything in order. It first stores the callback in `sdlfghjkl`
 * and opens the shared preferences. It saves the user id, package name and version, then
 * initializes AdMob, Audience Network and TopOn. `getCacheTimeOutSeconds` reads through the stored
 * callback, so its value only comes from the app after `init` has run.
 */
package com.example.syvanix.core.base

import android.content.Context

import c.AdConfig
import c.fetchGaid
import c.prepareSdk

import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.core.inter.Jyu
import com.google.android.gms.ads.MobileAds
import com.secmtp.sdk.core.api.ATSDK
import com.secmtp.sdk.core.api.ATSharedPlacementConfig

import d.PrefsHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SyvaNix {

    /**
     * Set by `init` from the builder; null until then, or when no callback was given.
     */
    internal var sdlfghjkl: Jyu? = null
    internal var vssscsc: Long = 0
    internal var wawqa: String = "wawqa"
    internal var sbaiugdv: Float = 9.0f

    fun builder() = Builder()

    fun getCacheTimeOutSeconds():Int{
        // Before `init`, or with a null callback, this returns 900 seconds.
        return sdlfghjkl?.getCacheTimeOutSeconds()?:900
    }

    /**
     * Returns ADMOB whatever the callback or config says.
     */
    fun getNoPriceDefaultMediation(): AdPlatform {
        return AdPlatform.ADMOB
    }

    /**
     * Becomes true on the first `init` call and is never reset here, so every later builder's
     * `init` returns at once.
     */
    internal var sdguywsucga = false

    class Builder{

        /**
         * If `setToponAppId` is never called, these empty strings go to `ATSDK.init` unchanged.
         */
        private var buildTopAppId: String = ""
        private var buildTopAppKey: String = ""
        private var buildToponLocalStrategyAssetPath: String = ""
        private var buildJyu: Jyu? = null
        private var buildCustomUserId = ""

        fun setToponAppId(toponAppId: String, toponAppKey: String) = apply {
            this.buildTopAppId = toponAppId
            this.buildTopAppKey = toponAppKey
        }

        fun setToponLocalStrategyAssetPath(path: String) = apply {
            this.buildToponLocalStrategyAssetPath = path
        }

        fun setCallBack(contract: Jyu?) = apply {
            this.buildJyu = contract
        }

        fun setCustomUserId(userId: String) = apply {
            this.buildCustomUserId = userId
        }

        /**
         * Assigns the shared `AdConfig.platform` at call time, not in `init`, so it applies even
         * when `init` returns early.
         */
        fun setPlatformOnDisable(platform: AdPlatform) = apply {
            AdConfig.enabled
            AdConfig.platform = platform
        }

        private fun initExtracted(context: Context, builder: Builder) {
            MobileAds.initialize(context) { }
            com.facebook.ads.AudienceNetworkAds.initialize(context)
            //初始化Topon
            if(builder.buildToponLocalStrategyAssetPath.isNotEmpty()){
                // Reached only when a non-empty path was set.
                ATSDK.setLocalStrategyAssetPath(context, builder.buildToponLocalStrategyAssetPath)
            }
        }

        private fun initJ(context: Context) {
            // The shared placement config, with a native size of 1080 by 1920, is set before
            // `ATSDK.init` runs.
            ATSDK.setSharedPlacementConfig(
                ATSharedPlacementConfig.Builder()
                    .nativeLocalExtra(
                        mapOf(
                            "key_width" to 1080,
                            "key_height" to 1920
                        )
                    )
                    .build()
            )
            ATSDK.init(context, buildTopAppId, buildTopAppKey)
        }

        fun init(context: Context) {
            //避免重复初始化
            if (sdguywsucga) {
                return
            }
            // The flag is set before any other step, so a call after a failure further down also
            // returns early.
            sdguywsucga = true

            sdlfghjkl = buildJyu
            // The file name is built from the package, for example "sp_com.example.app".
            PrefsHolder.prefs = context.getSharedPreferences("sp_" + context.packageName, Context.MODE_PRIVATE)
            //本地没有gaid时异步获取
            val gaid = PrefsHolder.prefs?.getString("m\u2014gaid_1", "") ?: ""
            if (gaid.isEmpty()) {
                // The fetch is not awaited, so `prepareSdk` and the steps after it run without the
                // GAID.
                CoroutineScope(Dispatchers.IO).launch {
                    fetchGaid(context)
                }
            }
            prepareSdk(context)


            PrefsHolder.saveValue("cus7tomus8erid9",buildCustomUserId)
            PrefsHolder.saveValue("PA2CK2AG2ENA2ME",context.packageName)
            // A null versionName is stored as the text "null".
            PrefsHolder.saveValue("a1p1p1b3rrersionr09ame",context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString())

            // The ad networks start first, then TopOn gets its shared config and is initialized.
            initExtracted(context, this)
            initJ(context)
        }
    }


}
