/*
 * Runs the launch splash screen: it fetches remote config, shows at most one TopOn splash ad, and
 * then sends the user to the language picker, the main screen, a novel page or a single-drama
 * player. onCreate sets the ad wait from the install date and stored config, reads any
 * notification payload, starts the progress bar and requests consent info, with
 * StartupConfigLoader as listener. The ad flow runs from initTpOnAd through the listener callbacks
 * and showTopOn, and every exit path ends in startAc, where isALdTO lets only the first call open
 * a screen. The flags isLoadSuc, isShouldTOMain and isOnResm let the fallback timer and onResume
 * decide whether to leave without an ad.
 */
package com.example.syvanix.function

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import ads.AdActivityHelper
import app.factory.StartupConfigLoader
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.R
import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.language.FIsrtLanguageActivity
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import app.novel.ui.launch
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.notify.MyNitifyUtils
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.TimerBroadcastReceiver
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tradplus.ads.open.splash.TPSplash
import java.math.BigDecimal
import java.nio.charset.Charset
import java.util.Currency
import java.util.Locale

/**
 * The companion fields outlive this instance, so other screens can still read the deep-link id and
 * the notification flag after the splash has finished.
 */
class WelcomeActivity2 : BaseActivity2() {

    companion object {
        /**
         * Set true in onCreate when a notification payload is present, and cleared when startAc
         * leaves by the notification route.
         */
        var isFromNitify = false
        /**
         * Drama id parsed from a link containing "microshortlink", from either the launch intent
         * or the deferred app link; otherwise it keeps its earlier value.
         */
        @JvmField
        var toId = ""
        /**
         * The launch intent's data as text, kept so other screens can read it.
         */
        @JvmField
        var deepLink = ""

        /** The chosen language is Arabic: screens lay out right to left. */
        @JvmField
        var isArabic = false

        /** A drama id from a notification, played once MainActivity has its list. */
        @JvmField
        var notifyDramaId = ""
    }

    /** The splash's scene for the shared ad manager; any scene but the drama player's (0). */
    val adScene = 1
    
    /**
     * Container the splash ad renders into; startAc hides it before navigating.
     */
    var ad_layout: FrameLayout? = null
    /**
     * True once the ad flow has ended (shown, dismissed, failed or timed out); the fallback timer
     * and onResume navigate only while it is false, and showTopOn sets it back to false when it
     * cannot show.
     */
    var isLoadSuc = false
    /**
     * Millisecond time when the ad load began; every 2 s minimum display and every reported load
     * duration is measured from it.
     */
    var starttime: Long = 0

    val adTabUitss by lazy { AdActivityHelper() }

    /**
     * Read once on first access; a Firebase config stored later in this run does not refresh this
     * reference, while onCreate and initView23 read MySpUtils directly.
     */
    val configBean by lazy { MySpUtils.getCOnfigBean() }

    /**
     * Fetches remote config (cached values are reused within 3660 s of a fetch) and, on success,
     * parses "short_config" twice: once for drama_data and once as a full ConfigBean that is
     * stored. Each parse has its own try, so one failing does not skip the other.
     */
    private fun getConfigMsg() {
        try {
            // Sent before the fetch and again at the end of the success path, after adType and
            // marker are refreshed from the new config.
            AnalysisShorft.sendSxPointShort()
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3660)
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The lambda handles parsing, and the StartupConfigLoader added below receives the
            // same completion.
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.e("main", "-----firebase--suc")
                    val config = firebaseRemoteConfig.getString("short_config")
                    try {
                        val jsonObj = gson.fromJson(config.trim().toString(), JsonObject::class.java)
                        // If the key is missing or the text is malformed, the catch skips only
                        // this step and the drama list is left as it was.
                        val aArray = jsonObj.getAsJsonArray("drama_data").toString()
                        VideoDataUtils.setFriList(aArray)
                    } catch (_: Exception) {
                    }
                    var configss: ConfigBean.NovelDateConfig? = null
                    try {
                        // The bundled asset supplies the novel fallback; on any read or parse
                        // error configss stays null, and the fill below then assigns null.
                        val inStream = MyApplication.instacn.assets.open("novel_data.json")
                        val buffer = ByteArray(inStream.available())
                        inStream.read(buffer)
                        inStream.close()
                        val str = String(buffer, Charset.forName("UTF-8")).trim()
                        configss = Gson().fromJson(str, ConfigBean.NovelDateConfig::class.java)
                    } catch (_: Exception) {
                    }
                    try {
                        val jsons = config.trim().toString()
                        // If short_config is empty, Gson yields null, reading novel_command
                        // throws, and the catch skips storing, so the previously stored config
                        // stays in place.
                        val configBean = gson.fromJson(jsons, ConfigBean::class.java)
                        // Only the first missing part of the novel config is filled from the bundled asset
                        if (configBean.novel_command == null) {
                            configBean.novel_command = configss
                        } else if (configBean.novel_command?.list_zh == null) {
                            configBean.novel_command?.list_zh = configss?.list_zh
                        } else if (configBean.novel_command?.banner_zh == null) {
                            configBean.novel_command?.banner_zh = configss?.banner_zh
                        } else if (configBean.novel_command?.search_zh == null) {
                            configBean.novel_command?.search_zh = configss?.search_zh
                        }
                        MySpUtils.putCOnfigBean(configBean)

                        AnalysisShorft.adType = MySpUtils.getPointAdType()
                        AnalysisShorft.marker = configBean.marker ?: ""
                        AnalysisShorft.sendSxPointShort()
                    } catch (_: Exception) {

                    }
                }
            }.addOnCompleteListener(StartupConfigLoader(this) as OnCompleteListener<Boolean>)
        } catch (_: Exception) {
        }

        // Runs as soon as the fetch has been started, without waiting for it and whatever its
        // outcome.
        AnalysisShorft.initFirTopic()
    }

    private fun getDeeplink() {
        try {
            deepLink = intent.getData().toString()
            if (deepLink.contains("microshortlink")) {
                // toId is the text after the first "=", up to the next "?" if present. For example
                // "microshortlink=123?x" gives "123".
                if (deepLink.contains("?")) toId = deepLink.substringAfter("=").substringBefore("?") else toId = deepLink.substring(deepLink.indexOf("=") + 1)
            }
            Adjust.appWillOpenUrl(intent.getData(), this.applicationContext)
        } catch (_: Exception) {
        }

        // The deferred link arrives asynchronously and can set toId after this screen has already
        // navigated. A null result turns into the text "null", which never matches.
        AppLinkData.fetchDeferredAppLinkData(this
        ) { data ->
            val str = data?.getTargetUri().toString()
            if (str.contains("microshortlink")) {
                if (str.contains("?")) toId = str.substringAfter("=").substringBefore("?") else toId = str.substring(str.indexOf("=") + 1)
            }
        }
    }


    /**
     * Each call resets the load state, starts a new fallback timer and creates a new ad object.
     */
    fun loadSplashAd() {
        initTpOnAd()
    }

    private var progressBar: ProgressBar? = null
    private var isShow = false
    /**
     * Load timeout in ms passed to ATSplashAd; onCreate replaces it with the new-user or old-user
     * splash time in seconds, with 10 s as the default.
     */
    var waitTime = 15000L

    private var toplashAd: ATSplashAd? = null
    private var tpSplash: TPSplash? = null
    private fun initTpOnAd() {
        isLoadSuc = false
        starttime = System.currentTimeMillis()

        // Fallback: with waitTime 10000 this fires at 11500 ms and leaves if no ad ending was
        // recorded. The flag also lets onResume leave later while the ad flow is still open.
        progressBar?.postDelayed({
            isShouldTOMain = true
            if (!isLoadSuc) startAc()
        }, waitTime + 1500)

        // The request point is logged before the ad object is created, under the same placement id
        // string.
        AnalysisShorft.sendAdReqPointShort(getPositionMsg(), "splash", "b660a5c2a0d2f8", "topon")
        toplashAd = ATSplashAd(this, "b660a5c2a0d2f8", object : ATSplashAdListener {

            // Logs the response time; without the wait config the ad is shown at once.
            override fun onAdLoaded(p0: Boolean) {
                sendResSucPoint("b660a5c2a0d2f8")
                // With the wait config on, showing is left to the timer and the multiple-loaded listener
                if (configBean?.ad_wait_config?.ad_wait_config != true) {
                    showTopOn()
                }
            }

            // Never leaves sooner than 2 s after the load began: a failure at 700 ms waits 1300 ms
            // more, one at 2500 ms leaves at once.
            override fun onNoAdError(p0: AdError?) {
                Log.e("main", "------err::" + p0)
                isLoadSuc = true
                val infoe5 = System.currentTimeMillis() - starttime
                if (infoe5 > 2000) {
                    startAc()
                } else {
                    ad_layout?.postDelayed({
                        startAc()
                    }, 2000 - infoe5)
                }
            }

            // The shown duration is rounded to one decimal: 3456 ms gives 3.456, which formats as
            // "3.5". Where the locale writes "3,5", toFloat throws and value5 keeps the unrounded
            // 3.456.
            override fun onAdShow(p0: ATAdInfo?) {
                isLoadSuc = true
                MyApplication.isToTingNoToWelc = true
                CacheData.end_event = "ad_open_show"
                p0?.let { toAdjust(it) }
                var value5 = 0f
                try {
                    var valuess = System.currentTimeMillis() - starttime
                    if (valuess < 0) valuess = 0
                    value5 = valuess.toFloat()
                    value5 = value5 / 1000
                    val m1 = String.format(Locale.getDefault(), "%.1f", value5)
                    value5 = m1.toFloat()
                } catch (_: Exception) {
                }
                var venue3 = 0.0
                var venue0 = 0.0
                try {
                    // eCPM is a price per thousand impressions, so venue3 is the price per
                    // impression: 2.5 gives 0.0025.
                    venue0 = p0?.ecpm ?: 0.0
                    venue3 = venue0 / 1000
                } catch (_: Exception) {
                }
                // Only the first splash show ever recorded sends firstType "splash"; later shows
                // send an empty string.
                val adShowClickMsg = MySpUtils.getAdShowFirsOrClickMsg()
                var firstType = ""
                if (adShowClickMsg?.firstShowType?.contains("splash") != true) {
                    MySpUtils.setAdShowFirsMsg("splash")
                    firstType = "splash"
                }
                AnalysisShorft.sendAdShowPointShort(
                    getPositionMsg(),
                    "splash",
                    p0?.networkName ?: "",
                    p0?.placementId ?: "",
                    p0?.networkPlacementId ?: "",
                    venue0,
                    venue3,
                    value5,
                    p0?.ecpmLevel ?: 0,
                    firstType,
                    mediation = "topon",
                    media_place_id = p0?.placementId ?: ""
                )
            }

            // Dismissal ends the flow and navigates at once.
            override fun onAdDismiss(p0: ATAdInfo?, data: ATSplashAdExtraInfo?) {
                MyApplication.isToTingNoToWelc = false
                isLoadSuc = true

                startAc()
            }

            // Same first-time rule as for shows, kept as a separate click record.
            override fun onAdClick(p0: ATAdInfo?) {
                val adShowClickMsg = MySpUtils.getAdShowFirsOrClickMsg()
                var firstType = ""
                if (adShowClickMsg?.firstClickType?.contains("splash") != true) {
                    MySpUtils.setAdClickFirsMsg("splash")
                    firstType = "splash"
                }
                AnalysisShorft.sendAdClickPointShort(
                    getPositionMsg(),
                    "splash",
                    p0?.networkName ?: "",
                    p0?.placementId ?: "",
                    p0?.networkPlacementId ?: "",
                    "topon",
                    firstType,
                    p0?.networkName ?: "",
                    p0?.placementId ?: ""
                )
            }

            // A timeout navigates at once, without the 2 s minimum used on errors.
            override fun onAdLoadTimeout() {
                isLoadSuc = true
                startAc()
            }
        }, waitTime.toInt())
        // With the wait config on, a timer shows the ad after splash_wait_maxtime seconds (default
        // 14). The multiple-loaded listener shows it earlier, once nothing is still loading or
        // bidding, or once that wait has passed. The isShow check in showTopOn keeps these from
        // showing twice.
        if (configBean?.ad_wait_config?.ad_wait_config == true) {
            val wait = configBean?.ad_wait_config?.splash_wait_maxtime ?: 14
            progressBar?.postDelayed({
                showTopOn()
            }, wait * 1000L)
            toplashAd?.setAdMultipleLoadedListener {
                if (it?.loadingAdInfoList.isNullOrEmpty() && it?.biddingAttemptAdInfoList.isNullOrEmpty()) {
                    sendMaxResSucPoint("b660a5c2a0d2f8")
                    showTopOn()
                    return@setAdMultipleLoadedListener
                }
                if (System.currentTimeMillis() - starttime > wait * 1000L) {
                    sendMaxResSucPoint("b660a5c2a0d2f8")
                    showTopOn()
                }
            }
        }
        // Loading starts last, so every listener is attached before any result can arrive.
        toplashAd?.loadAd()
    }


    /**
     * Reports the load time with the same one-decimal rounding as onAdShow, e.g. 1240 ms becomes
     * 1.2.
     */
    fun sendResSucPoint(placement_id: String) {
        try {
            var valuess = System.currentTimeMillis() - starttime
            if (valuess < 0) valuess = 0
            var value5 = valuess.toFloat()
            value5 = value5 / 1000
            val m1 = String.format(Locale.getDefault(), "%.1f", value5)
            value5 = m1.toFloat()
            AnalysisShorft.sendAdResPointShort(getPositionMsg(), "splash", placement_id, value5, "topon")
        } catch (_: Exception) {
        }
    }

    /**
     * Sends the same event as sendResSucPoint and is used by the wait-config paths.
     */
    private fun sendMaxResSucPoint(placement_id: String) {
        try {
            var valuess = System.currentTimeMillis() - starttime
            if (valuess < 0) valuess = 0
            var value5 = valuess.toFloat()
            value5 = value5 / 1000
            val m1 = String.format(Locale.getDefault(), "%.1f", value5)
            value5 = m1.toFloat()
            AnalysisShorft.sendAdResPointShort(getPositionMsg(), "splash", placement_id, value5, "topon")
        } catch (_: Exception) {
        }
    }

    /**
     * True only between onResume and onPause, so the ad is never shown while the screen is in the
     * background.
     */
    private var isOnResm = false
    /**
     * If the screen is not resumed or the ad is not ready, isLoadSuc is cleared so the timer or
     * onResume can still leave. An ad ready at 800 ms is shown at 2000 ms; one ready at 2500 ms is
     * shown at once.
     */
    fun showTopOn() {
        if (isShow) return
        if (isOnResm && toplashAd?.isAdReady() == true) {
            isShow = true
            val inf5 = System.currentTimeMillis() - starttime
            if (inf5 > 2000) {
                toplashAd?.show(this, ad_layout)
            } else {
                ad_layout?.postDelayed({
                    toplashAd?.show(this, ad_layout)
                }, 2000 - inf5)
            }
        } else {
            isLoadSuc = false
        }
    }

    /**
     * Read from the launching intent; when true, startAc only finishes and opens no other screen.
     */
    private var isOnlyShow = false

    private var pr_tv: TextView? = null
    var gson: Gson = Gson()
    /**
     * Notification payload; when it is non-empty, startAc takes the notification route and the
     * position becomes "notify_splash".
     */
    var notiyJson = ""
    /**
     * Logs notification clicks, runs the progress animation and sends the return-day point.
     */
    private fun initView23() {
        if (notiyJson.length > 0) {
            var bean: ShortPlay? = null
            try {
                bean = gson.fromJson(notiyJson, ShortPlay::class.java)
            } catch (_: Exception) {
            }
            var from = intent.getStringExtra(MyNitifyUtils.key_type) ?: ""
            var type = "video"
            // key_code 1 marks a novel notification; any other value counts as video.
            if (intent.getIntExtra(MyNitifyUtils.key_code, 0) == 1) {
                AnalysisShorft.sendPointShort(
                    "novels_notify",
                    "action" to "click",
                    "novels_id" to (bean?.id ?: 0L).toString(),
                    "from" to from
                )
                type = "novel"
            }
            // Ids 0 and 1 are reported as "new_drama" and "more_drama", the same ids that startAc
            // sends to MainActivity instead of a player. A missing or unparsable payload counts as
            // id 0.
            var id = (bean?.id ?: 0L).toString()
            if ((bean?.id ?: 0L) == 0L) {
                id = "new_drama"
            } else if ((bean?.id ?: 0L) == 1L) {
                id = "more_drama"
            }
            AnalysisShorft.sendPointShort(
                "notify",
                "action" to "click",
                "drama_id" to id,
                "from" to from,
                "primary_type" to (VideoDataUtils.getLocalVideoBeanById(bean?.id ?: 0L)?.primary_type ?: ""),
                "secondary_type" to (VideoDataUtils.getLocalVideoBeanById(bean?.id ?: 0L)?.secondary_type ?: ""),
                "n_type" to type
            )
        }

        // The bar fills over 15 s, or over 5 s when ads_switch is false; in that case a 5100 ms
        // timer leaves just after the bar reaches 100%.
        var timveo = 15000L
        if (MySpUtils.getCOnfigBean()?.ad_command?.ads_switch == false) {
            timveo = 5000
            progressBar?.postDelayed({
                startAc()
            }, 5100)
        }
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator?.setDuration(timveo)
        valueAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            progressBar?.progress = (value * 100).toInt()
            pr_tv?.post {
                pr_tv?.text = "${(value * 100).toInt()}%"
            }
        }
        valueAnimator?.start()
        // The first launch only stores the date. Any later launch on a different day than the
        // stored one updates it and sends "day1_back", whether or not that day is the next one.
        val ddata = MySpUtils.getPPToDayData()
        val today = MySpUtils.getTodayDataMsg()
        if (ddata.length == 0) {
            MySpUtils.setPPToDayData()
        } else {
            if (ddata != today) {
                MySpUtils.setPPToDayData()
                AnalysisShorft.sendAcPotion("day1_back", 12)
            }
        }

    }

    var sta = ""
    /**
     * An empty stored language code makes startAc open FIsrtLanguageActivity instead of
     * MainActivity.
     */
    private fun refData() {
        val sp = getSharedPreferences("data", Context.MODE_PRIVATE)
        sta = sp?.getString(LanguageActivity.KEY_LAU, "") ?: ""
    }

    /**
     * Priority: any notification payload gives "notify_splash"; otherwise "hot_splash" if
     * MainActivity.creatAc is set, else "cold_splash".
     */
    fun getPositionMsg(): String {
        if (notiyJson.isEmpty()) {
            if (MainActivity.creatAc) {
                return "hot_splash"
            } else {
                return "cold_splash"
            }
        } else {
            return "notify_splash"
        }
    }

    /**
     * Codes not listed, "ar" among them, give an empty content language.
     */
    fun initSdk() {
        val sp = getSharedPreferences("data", Context.MODE_PRIVATE)
        val lv = sp?.getString(LanguageActivity.KEY_LAU, "") ?: ""
        // As on the first language choice: Arabic lays the screens out right to left.
        isArabic = lv == "ar"
        val language = when (lv) {
            "zh-rCN" -> "zh_hans"
            "zh-rTW" -> "zh_hant"
            "en" -> "en"
            "th" -> "th"
            "vi" -> "vi"
            "in" -> "in"
            else -> ""
        }
        PSSDK.setContentLanguage(language)
    }

    /**
     * The order matters: waitTime must be set before the consent request can lead to an ad load,
     * and notiyJson must be read before getPositionMsg and initView23 use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome2)
        getConfigMsg()
        // onResume sets CacheData.isCreatWelc, so a splash created after one has resumed does not
        // send this point.
        if (!CacheData.isCreatWelc) {
            AnalysisShorft.sendPointShort(
                "show_splash",
                "action" to "cold_start"
            )
        }
        // On the install day new_user_splash_time applies, e.g. 8 gives 8000 ms; on later days
        // old_user_splash_time applies; with no stored value it stays 10 s.
        var none = 10
        val installData = MySpUtils.getInstallData()
        val today = MySpUtils.getTodayDataMsg()
        if (installData.isEmpty()) {
            MySpUtils.setInstallData()
            MySpUtils.getCOnfigBean()?.ad_command?.new_user_splash_time?.let { none = it }
            waitTime = none * 1000L
        } else {
            if (today == installData) {
                MySpUtils.getCOnfigBean()?.ad_command?.new_user_splash_time?.let { none = it }
                waitTime = none * 1000L
            } else {
                MySpUtils.getCOnfigBean()?.ad_command?.old_user_splash_time?.let { none = it }
                waitTime = none * 1000L
            }
        }
        progressBar = findViewById<ProgressBar>(R.id.seek)
        pr_tv = findViewById<TextView>(R.id.pr_tv)
        ad_layout = findViewById<FrameLayout>(R.id.ad_layout)
        CacheData.end_event = "splash_show"
        welcIsShow = true
        isOnlyShow = intent.getBooleanExtra("isOnlyShow", false)
        isShouldTOMain = false
        notiyJson = intent.getStringExtra(MyNitifyUtils.key_json) ?: ""
        if (notiyJson.length == 0) {
            isFromNitify = false
            // Launch source codes: 1 from a notification, 3 when isOnlyShow is set, 2 otherwise.
            if (isOnlyShow) MyApplication.sendPointForAcQd(3) else MyApplication.sendPointForAcQd(
                2
            )
        } else {
            MyApplication.sendPointForAcQd(1)
            isFromNitify = true
        }
        initSdk()
        initView23()
        AnalysisShorft.sendAdLocation(getPositionMsg())
        // Ads load unless ads_switch is explicitly false. A missing ad_command counts as enabled.
        // The splash ad loads once the consent info is collected (StartupConfigLoader).
        if ((MySpUtils.getCOnfigBean()?.ad_command == null) || (MySpUtils.getCOnfigBean()?.ad_command?.ads_switch != false)) {
            // Consent is requested unless ads are switched off; separate StartupConfigLoader
            // instances handle success and failure.
            UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
                this, ConsentRequestParameters.Builder().build(), StartupConfigLoader(this), StartupConfigLoader(this)
            )
        }
        // Deep-link parsing does not depend on the ad request, so it can run after it.
        getDeeplink()
        refData()
        MyApplication.isShowWelcom = false
        AnalysisShorft.sendAcPotion("splash_show", 0)
        VideoDataUtils.setNormList()
    }

    override fun onPause() {
        super.onPause()
        // Clearing isOnResm makes showTopOn refuse to show until the screen resumes.
        isOnResm = false
        MyApplication.isShowWelcom = false
    }

    /**
     * One-shot guard: startAc can be reached from the timers, dismiss, error, timeout and
     * onResume, and only the first call opens a screen.
     */
    var isALdTO = false
    override fun onResume() {
        super.onResume()
        CacheData.isCreatWelc = true
        isOnResm = true
        // Covers the case where the fallback timer fired and the ad could not be shown because the
        // screen was paused.
        if (isShouldTOMain && isLoadSuc == false) {
            isShouldTOMain = false
            startAc()
        }
    }

    private var isShouldTOMain = false
    /**
     * Hides the ad area and then routes by payload and saved language; every branch finishes this
     * activity.
     */
    fun startAc() {
        ad_layout?.visibility = View.GONE
        if (notiyJson.length == 0) {
            if (sta.length == 0) {
                val intent = Intent(this, FIsrtLanguageActivity::class.java)
                // With isOnlyShow the splash just finishes and exposes whatever screen was below
                // it.
                if (!isOnlyShow) {
                    if (!isALdTO) {
                        isALdTO = true
                        startActivity(intent)
                    }
                }
                finish()
            } else {
                if (!isOnlyShow) {
                    val intent = Intent(this, MainActivity::class.java)
                    if (!isALdTO) {
                        isALdTO = true
                        startActivity(intent)
                    }
                }
                finish()
            }
        } else {
            AlonePlayActivity.isCreat = false
            var bean: ShortPlay? = null
            try {
                bean = gson.fromJson(notiyJson, ShortPlay::class.java)
            } catch (_: Exception) {
            }
            // Posted so the close-play broadcast goes out and the next screen opens on the main
            // thread after the current callback.
            progressBar?.post {
                val intent = Intent()
                intent.action = TimerBroadcastReceiver.Br_Action_closePlay
                sendBroadcast(intent)
                // Novel notifications open NovelMsgActivity with the payload id, or 0 when it is
                // missing.
                if (getIntent().getIntExtra(MyNitifyUtils.key_code, 0) == 1) {
                    if (!isALdTO) {
                        isALdTO = true
                        NovelMsgActivity.launch(this, bean?.id ?: 0L, "notify")
                    }
                } else {
                    if (bean?.id == 0L || bean?.id == 1L) {
                        val intent = Intent(this, MainActivity::class.java)
                        if (!isALdTO) {
                            isALdTO = true
                            startActivity(intent)
                        }
                    } else {
                        // Plays directly only when MainActivity exists; otherwise MainActivity
                        // receives the payload under fromNotifyJson.
                        if (MainActivity.mainIsHave) {
                            AlonePlayActivity.fromSource = "notify"
                            val intent = Intent(this, AlonePlayActivity::class.java)
                            intent.putExtra("json", notiyJson)
                            if (!isALdTO) {
                                isALdTO = true
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("fromNotifyJson", notiyJson)
                            if (!isALdTO) {
                                isALdTO = true
                                startActivity(intent)
                            }
                        }
                    }
                }
                // Cleared inside the posted block, so isFromNitify stays true until the hand-off
                // has run.
                isFromNitify = false
                finish()
            }
        }
    }

    /**
     * Sends the publisher revenue in USD to Adjust and to the Facebook logger as a purchase, and
     * sends a first-ad point on the first show ever recorded. Any exception skips every step after
     * it, including the Adjust call.
     */
    fun toAdjust(tpAdInfo: ATAdInfo) {
        val logger = AppEventsLogger.newLogger(MyApplication.instacn)
        try {
            val adRevenue = AdjustAdRevenue("applovin_max_sdk")
            adRevenue.setRevenue(tpAdInfo.getPublisherRevenue(), "USD")
            logger.logPurchase(BigDecimal.valueOf(tpAdInfo.publisherRevenue.toDouble()), Currency.getInstance("USD"))
            if (MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(
                    tpAdInfo.ecpm,
                    tpAdInfo.networkName ?: "",
                    "splash"
                )
            }
            adRevenue.setAdRevenueNetwork(tpAdInfo.networkName);
            adRevenue.setAdRevenueUnit(tpAdInfo.networkPlacementId);
            adRevenue.setAdRevenuePlacement(tpAdInfo.placementId);
            Adjust.trackAdRevenue(adRevenue);
        } catch (_: Exception) {
        }
    }
}
