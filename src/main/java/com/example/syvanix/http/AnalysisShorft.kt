/*
 * Builds analytics payloads and sends them to a tracking endpoint through Retrofit, and also
 * reports revenue milestones to Adjust and Firebase Analytics and manages Firebase Messaging topic
 * subscriptions. Every payload starts in setParamsshort, which adds common device, app and config
 * fields. appCommonShort and appCommonPlay then add the event name and attribution strings, and
 * launchInshort sends the result fire-and-forget, while collectInshort returns a cold Flow
 * instead. State is shared through the object's mutable fields: device fields are filled by
 * initDeviceMsg, attribution strings by the three setters, and several config values are read
 * lazily from MySpUtils and then cached, so initDeviceMsg should run before events are sent.
 * sendAdShowPointShort is the hub for each ad impression and fans out to the revenue counters,
 * milestone checks and impression events.
 */
package com.example.syvanix.http

import android.os.Build
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.example.syvanix.bean.firebaseConfig.AdLtvTopConfig
import com.example.syvanix.bean.firebaseConfig.AdjustPointSetConfig
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.bean.saveConfig.DeviceMsgBean
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.AnalysisShorftKt.getInstallTimeShort
import com.example.syvanix.http.AnalysisShorftKt.getUpdateTimeShort
import com.example.syvanix.http.AnalysisShorftKt.myfactoryshort
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.videoPlay.tryDouble
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.messaging
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit

object AnalysisShorft {
    /**
     * Every "4" is stripped from the literal at runtime. The result is sent as "cheek" in each
     * common payload and as "packageid" in the cloak request.
     */
    var appId = "4com4.4sho4rtbox4.4dra4ma4".replace("4", "")
    /**
     * The Retrofit client is built on first access and then reused. Each lazy client gets its own
     * OkHttpClient with the BODY-level logger from logging, and both use the myfactoryshort
     * converter.
     */
    val toPointshort: TabApi.ShortPointApi by lazy {
        Retrofit.Builder()
            .baseUrl(TabApi.baseUrl("https://tba.example"))
            .addConverterFactory(myfactoryshort)
            .client(
                logging(OkHttpClient.Builder())
                    .build()
            )
            .build()
            .create(TabApi.ShortPointApi::class.java)
    }

    /**
     * This is built the same way as toPointshort but points at the cloak host. It is only touched
     * when cloak() is collected.
     */
    val getCloakshort: TabApi.ShortCLockApi by lazy {
        Retrofit.Builder()
            .baseUrl(TabApi.baseUrl("https://cloak.example"))
            .addConverterFactory(myfactoryshort)
            .client(
                logging(OkHttpClient.Builder())
                    .build()
            )
            .build()
            .create(TabApi.ShortCLockApi::class.java)
    }

    //参数键名，目前原样返回不加前缀
    fun getPrefix(key: String): String = "$key"

    /**
     * Caller entries are not merged at the top level; they go into a nested map under "mali". The
     * attribution strings are read at call time, so they are empty until setAdjustShortMSg and
     * setGoogleShortMsg have run.
     */
    fun appCommonPlay(function: MutableMap<String,Any>.()->Unit):Map<String,Any>{
        return setParamsshort {
            put("mali",mutableMapOf<String,Any>().apply(function))
            put(getPrefix("reffer"), adjustshort)
            put(getPrefix("keyword_ref_url"), googleshort)
            put(getPrefix("keyword_ref"), matchshort)

        }
    }
    /**
     * The event name goes under "compote". The caller's block runs last, so it can overwrite
     * "compote", the attribution keys or any common key that uses the same name.
     */
    fun appCommonShort(eventName:String,function: MutableMap<String,Any>.()->Unit):Map<String,Any>{
        return setParamsshort {
            put("compote",eventName)
            put(getPrefix("reffer"), adjustshort)
            put(getPrefix("keyword_ref_url"), googleshort)
            put(getPrefix("keyword_ref"), matchshort)
            function(this)
        }
    }

    /**
     * On the first run this creates a DeviceMsgBean with a random UUID and persists it. Later runs
     * reuse the stored bean, so uuid and the other device fields stay the same across launches
     * even if Build values change.
     */
    fun initDeviceMsg() {
        var deviceMsgBean = MySpUtils.getDeviceBean()
        if (deviceMsgBean == null) {
            deviceMsgBean = DeviceMsgBean(DeviceUtils.getAndroidID(), Build.BRAND, Build.MODEL, UUID.randomUUID().toString(), Build.ID, Build.VERSION.RELEASE)
            MySpUtils.setDeviceBean(deviceMsgBean)
        }
        //获取浅层数据
        androidId = deviceMsgBean.androidId ?: ""
        brand = deviceMsgBean.brand ?: ""
        model = deviceMsgBean.model ?: ""
        uuid = deviceMsgBean.uuid ?: ""
        buildId = deviceMsgBean.buildId ?: ""
        buVerion = deviceMsgBean.buVerion ?: ""
        // This is read once per call from the persisted buyer flag and is not refreshed later.
        // After a purchase, "usertype" in ad_scene events keeps the old value until initDeviceMsg
        // runs again.
        userType = if(MySpUtils.getBuyerShortMsg()){
            "buyer"
        }else{
            "norm"
        }
        isDeeplinkUser = MySpUtils.getIsDeepLinkUser()
    }
    /**
     * These attribution strings stay empty until their setters are called. Payloads built earlier
     * carry empty values rather than failing.
     */
    var gaidshort = ""
    var matchshort = ""
    var googleshort = ""
    var adjustshort = ""
    var adType = ""
    var userType = "norm"
    var androidId: String = ""
    var brand: String = ""
    var model: String = ""
    var uuid: String = ""
    var buildId: String = ""
    var buVerion: String = ""
    /**
     * An empty string means "not loaded yet". An empty stored value therefore triggers a fresh
     * MySpUtils read on every payload.
     */
    var marker = ""
    var ad_wait_config = ""
    var isDeeplinkUser = false
    var adjustConfig: AdjustPointSetConfig? = null
    fun setGaidShortMsg(gaid11: String) {
        gaidshort = gaid11
    }
    fun setGoogleShortMsg(match11: String, google11: String) {
        matchshort = match11
        googleshort = google11
    }
    fun setAdjustShortMSg(adjust11: String) {
        adjustshort = adjust11
    }
    /**
     * Sends only the common fields, plus an empty map under "fad", as a fire-and-forget request.
     */
    fun sessionShort() = launchInshort( setParamsshort {
        put("fad", mapOf<String, String>())
    })
     /**
      * The value 3 is a "not loaded" sentinel. The first other value returned by
      * MySpUtils.getWindowUIType is cached for the life of the process.
      */
     var dark_mode = 3
     var dark_mode_device = ""
     /**
      * Assembles the common payload. It first fills any empty cached config fields from storage,
      * then writes the fixed and device keys, and finally runs the caller's block on the same map
      * so the caller can add or overwrite keys.
      */
     fun setParamsshort(function: MutableMap<String,Any>.() -> Unit):Map<String,Any>{
         val paramsMap = mutableMapOf<String, Any>()

         // Hyphens become underscores, so "zh-CN" is sent as "zh_CN". An empty stored value falls
         // back to the default Locale's toString, such as "en_US".
         var lagueType = MySpUtils.getLagueType().replace("-", "_")
         if (lagueType.isEmpty()) {
             val locale = Locale.getDefault()
             lagueType = locale.toString()
         }

         if (adType.isEmpty()) {
             adType = MySpUtils.getPointAdType()
         }

         if (marker.isEmpty()) {
             marker = MySpUtils.getCOnfigBean()?.marker ?: ""
         }
         // An empty marker is reported as the literal "default", but the cached field stays empty
         // so the stored config is read again next time.
         val markerStr = if (marker.isEmpty()) "default" else marker

         if (dark_mode == 3) {
             dark_mode = MySpUtils.getWindowUIType()
         }

         if (ad_wait_config.isEmpty()) {
             MySpUtils.getCOnfigBean()?.ad_wait_config?.ad_wait_config?.let {
                 ad_wait_config = it.toString()
             }
         }
         // "Maxarpu_ab" is sent as the string "false" when no ad wait config is stored, and as the
         // stored value's text otherwise.
         val dev_ab = if(ad_wait_config.isEmpty()){
             "false"
         }else{
             ad_wait_config
         }

         // This covers calls made before initDeviceMsg: androidId alone falls back to the stored
         // device bean. The other device fields stay empty in that case.
         if ((androidId.isEmpty())) {
             androidId = (MySpUtils.getDeviceBean()?.androidId?:"")
         }
         // Any language string containing "zh" maps to "zh" and everything else maps to "en". For
         // example, "zh_TW" gives "zh" and "fr_FR" gives "en".
         val novel_lang = if (lagueType.contains("zh")) "zh" else "en"

         //公共配置提前
         paramsMap["concern"] =  buVerion
         paramsMap["cheek"] = appId
         paramsMap["tidbit"] = androidId
         paramsMap["raillery"] =  System.currentTimeMillis()
         paramsMap["convulse"] =  brand
         paramsMap["bingham"] =  lagueType
         paramsMap["seize"] = androidId
         paramsMap["malcolm"] = "mmc"
         paramsMap["kigali"] = AppUtils.getAppVersionName()
         paramsMap["boatmen"] = "nd"
         paramsMap["cupidity"] = java.util.UUID.randomUUID().toString()
         paramsMap["oilmen"] =  gaidshort
         paramsMap["scribble"] = model

         // The "torrance>" keys are flat top-level entries whose names contain ">". Event-specific
         // keys added by callers use the same prefix.
         paramsMap["torrance>marker"] = markerStr
         paramsMap["torrance>language"] = lagueType
         paramsMap["torrance>reffer"] = adjustshort
         paramsMap["torrance>Maxarpu_ab"] =dev_ab
         paramsMap["torrance>novel_language"] = novel_lang
         paramsMap["torrance>dark_mode"] = dark_mode
         paramsMap["torrance>dark_mode_device"] = dark_mode_device
         paramsMap["torrance>vip_status"] = GooglePlayNetUtils.userType
         paramsMap["torrance>deeplink"] = isDeeplinkUser
         // The caller's block runs after every common key is set. A caller key with the same name
         // replaces the common value.
         function(paramsMap)
         return paramsMap
    }
    /**
     * Builds the install report and returns a cold Flow, so nothing is sent until the caller
     * collects it. It goes through setParamsshort directly, so the attribution keys from
     * appCommonShort are not added, and "compote" is set in the map itself.
     */
    fun installSendShort(
        refshort: String,
        installVersion: String,
        clickTimeSeconds: Long,
        installBeginSeconds: Long,
        clickServerSeconds: Long,
        installBeginServerSeconds: Long,
        userAgent12: String
    ): Flow<Any> {
        val paramMap = mutableMapOf<String, Any>(
            "hosiery" to "build/$buildId",
            "punster" to refshort,
            "atlantic" to installVersion,
            "preachy" to userAgent12,
            "autopsy" to "cloister",
            "fiery" to clickTimeSeconds,
            "bandstop" to installBeginSeconds,
            "pall" to clickServerSeconds,
            "grind" to installBeginServerSeconds,
            "salesian" to getInstallTimeShort(Utils.getApp()),
            "onrush" to getUpdateTimeShort(Utils.getApp()),
            "compote" to "premise"
        )
        return collectInshort(setParamsshort {
            putAll(paramMap)
        })
    }

    /**
     * Each call starts at once in a new MainScope, with the network call shifted to
     * Dispatchers.IO. Every failure is swallowed by the empty catch. The returned Job is the only
     * way to cancel the request, because no shared scope holds these jobs.
     */
    fun launchInshort(map: Map<String, Any>): kotlinx.coroutines.Job {
        val paramMap = map
        return flow {
            emit(toPointshort.sendPoint(map = paramMap))
        }
            .catch {
            }.flowOn(Dispatchers.IO).launchIn(MainScope())
    }

    /**
     * The map!! check runs inside the flow builder, so a null map fails only on collection, and
     * that failure is caught there. The catch block emits nothing, so any failure ends the flow
     * with no values.
     */
    fun collectInshort(map: Map<String, Any>?): Flow<Any> = flow {
        val paramMap = map!!
        emit(toPointshort.sendPoint(map = paramMap))
    }
        .catch {
            "${it.message}---requestPointShort"
        }.flowOn( Dispatchers.IO)

    /**
     * Sends the stored device identifiers and appId to the cloak endpoint. Without flowOn, the
     * request runs in the collector's context, and any failure ends the flow with no emission.
     */
    fun cloak(): Flow<Any> = flow {
        emit(
            getCloakshort.sendCloak(
                map = mapOf(
                    "androidid" to androidId,
                    "buildid" to buildId,
                    "packageid" to appId,
                    "brand" to brand,
                    "model" to model,
                    "uuid" to uuid
                )
            )
        )
    }.catch {
        "${it.message}---cloak"
    }


    /**
     * Nothing is sent unless MainActivity.adIsOpen is true at call time.
     */
    fun sendAdLocation(
        value1sr: String,
    ) {
        if (!MainActivity.adIsOpen){
            return
        }
        launchInshort(
            map = appCommonShort("ad_scene"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>usertype" to userType,
                ))
            }
        )
    }
    /**
     * This loads ad_wait_config with the same lazy step as setParamsshort, because it needs dev_ab
     * before building the payload. The mediation value is sent under both "mediation" and
     * "ad_mediation".
     */
    fun sendAdReqPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        mediation: String,
    ) {
        if (ad_wait_config.isEmpty()) {
            MySpUtils.getCOnfigBean()?.ad_wait_config?.ad_wait_config?.let {
                ad_wait_config = it.toString()
            }
        }
        val dev_ab = if (ad_wait_config.isEmpty()) {
            "false"
        } else {
            ad_wait_config
        }
        launchInshort(
            map = appCommonShort("ad_request"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>format" to value2sr,
                    "torrance>placement_id" to value3sr,
                    "torrance>adwait_ab" to dev_ab,
                    "torrance>mediation" to mediation,
                    "torrance>ad_mediation" to mediation
                ))
            }
        )
    }


    /**
     * A successful load shares the "ad_response" event name with sendAdResErrPointShort. Only
     * "torrance>result" = "suc" tells the two apart.
     */
    fun sendAdResPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: Float,
        mediation: String
    ) {
        launchInshort(
            map = appCommonShort("ad_response"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>format" to value2sr,
                    "torrance>placement_id" to value3sr,
                    "torrance>load_time" to value4sr,
                    "torrance>mediation" to mediation,
                    "torrance>result" to "suc",
                    "torrance>ad_mediation" to mediation
                ))
            }
        )
    }
    /**
     * This is the failure variant of "ad_response". It sends "fail" plus the error text under
     * "torrance>err_msg".
     */
    fun sendAdResErrPointShort(value1sr: String,
                               value2sr: String,
                               value3sr: String,
                               value4sr: Float,
                               mediation: String,errMsg: String) {
        launchInshort(
            map = appCommonShort("ad_response"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>format" to value2sr,
                    "torrance>placement_id" to value3sr,
                    "torrance>load_time" to value4sr,
                    "torrance>err_msg" to errMsg,
                    "torrance>result" to "fail",
                    "torrance>mediation" to mediation,
                    "torrance>ad_mediation" to mediation
                ))
            }
        )
    }

    /**
     * Reports a load time under "maxload_time" and, unlike the other ad events, adds no mediation
     * fields.
     */
    fun sendAdMaxResPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: Float
    ) {
        launchInshort(
            map = appCommonShort("ad_max_response"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>format" to value2sr,
                    "torrance>placement_id" to value3sr,
                    "torrance>maxload_time" to value4sr
                ))
            }
        )
    }

    /**
     * This is only written inside the completion callbacks of initFirTopic. It stays false until a
     * subscription to MyApplication.fir_topic succeeds.
     */
    var isTopicSuc = false
    /**
     * Any exception thrown while starting the unsubscribe is ignored, and the task result is never
     * checked.
     */
    fun unSubOldTopic() {
        try {
            Firebase.messaging.unsubscribeFromTopic(MyApplication.fir_topic)
        }catch (e:Exception){}
    }

    /**
     * Each install picks one bucket topic, "syvanix" plus 0..59, and persists it, so later
     * launches resubscribe to the same bucket.
     */
    fun initNewFirTopic() {
        var topic = MySpUtils.getTopic()
        if (topic.isNullOrEmpty()) {
            val random = Random()
            val nextInt = random.nextInt(60)
            topic = "syvanix$nextInt"
            MySpUtils.saveTopic(topic)
        }
        try {
            // The completion result is ignored, so a failed subscribe is not retried here. Any
            // later call subscribes again to the same stored topic.
            Firebase.messaging.subscribeToTopic(topic).addOnCompleteListener { }
        }catch (e:Exception){}
    }

    /**
     * The per-install bucket topic is always subscribed first. MyApplication.fir_topic is skipped
     * only when topic_notify_30_open is explicitly false, so a missing config or a null flag still
     * subscribes. A failure gets exactly one retry, and the final outcome is stored in isTopicSuc.
     */
    fun initFirTopic() {
        initNewFirTopic()
        if (MySpUtils.getCOnfigBean()?.notify_config?.topic_notify_30_open == false) return
        try {
            Firebase.messaging
                .subscribeToTopic(MyApplication.fir_topic).addOnCompleteListener { task->
                    if(!task.isSuccessful){
                        //订阅失败时重试一次
                        Firebase.messaging
                            .subscribeToTopic(MyApplication.fir_topic).addOnCompleteListener { retryTask->
                                if(!retryTask.isSuccessful){
                                    isTopicSuc = false
                                }else{
                                    isTopicSuc = true
                                }
                            }
                    }else{
                        isTopicSuc = true
                    }
                }

        }catch (e:Exception){}
       }

    /**
     * value6 is sent as "ecpm" and value6sr as "revenue". "ad_mediation" uses adType, which
     * setParamsshort has already filled from storage by the time this block runs, because the
     * block runs at the end of setParamsshort.
     */
    fun sendNovelAdShowPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: String,
        value5sr: String,
        value6: Double,
        value6sr: Double,
        value7sr: Float,
        value8sr: Int
    ) {
       if (ad_wait_config.isEmpty()) {
            MySpUtils.getCOnfigBean()?.ad_wait_config?.ad_wait_config?.let {
                ad_wait_config = it.toString()
            }
        }
        val dev_ab = if (ad_wait_config.isEmpty()) {
            "false"
        } else {
            ad_wait_config
        }
        launchInshort(
            map = appCommonShort("novels_ad_show"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>ad_source" to getUnifiedName(value3sr),
                    "torrance>placement_id" to value4sr,
                    "torrance>format" to value2sr,
                    "torrance>unit_id" to value5sr,
                    "torrance>revenue" to value6sr,
                    "torrance>ecpm" to value6,
                    "torrance>wait_time" to value7sr,
                    "torrance>waterfallIndex" to value8sr,
                    "torrance>adwait_ab" to dev_ab,
                    "torrance>ad_mediation" to adType
                ))
            }
        )
    }

/**
 * Matching ignores case, for example "APPLOVIN" becomes "Applovin", and "audience-network" becomes
 * "Meta". A name with no match comes back exactly as passed, original case included.
 */
fun getUnifiedName(oldName: String): String {
    // 1. 转换为全小写，实现忽略大小写判断（核心步骤）
    // 2. 直接在 when 表达式中使用小写常量进行比较
    return when (oldName.lowercase(Locale.ROOT)) {
        "ironsource"-> "Ironsource"

        "unityads"-> "UnityAds"

        "vungle"-> "Vungle"

        "pangle"-> "Pangle"

        "applovin"-> "Applovin"

        "bigo"-> "Bigo"

        "mintegral"-> "Mintegral"

        "a4g"-> "A4G"

        // Meta 的代号可能是 meta，也可能是 audience-network
        "meta", "audience-network"-> "Meta"

        "admob"-> "Admob"

        "inmobi"-> "Inmobi"

        // --- 兜底逻辑 ---
        else -> oldName // 如果没匹配到，返回原字符串（保持原样）
    }
}

    /**
     * @param ecpm 广告收益，单位为百万分之一
     * @param ad_network 广告平台
     * @param ad_source 广告渠道名 如:Bigo
     * @param ad_code_id 广告网络id
     * @param position 广告场景位置
     * @param ad_format 广告格式 banner/splash/rewarded_video/interstitial/native
     * @param ad_rit_id 聚合平台的广告位id
     */
    fun sendAdImpression(
        ecpm: Double,
        ad_network: String,
        ad_source: String,
        ad_code_id: String,
        position: String,
        ad_format: String,
        ad_rit_id: String,
        drama_id: String,
        media_place_id: String
    ): Job {
        // Three formats are shortened: "rewarded_video" becomes "reward", "interstitial" becomes
        // "int" and "splash" becomes "aoa". Any other value, such as "banner", passes through.
        val formatStr = when (ad_format) {
            "rewarded_video" -> "reward"
            "interstitial" -> "int"
            "splash" -> "aoa"
            else -> ad_format // 其他格式直接透传
        }
        // The conditions are checked in order, so interstitials ignore the notification and
        // deeplink flags. An interstitial at "back_int" gives "drama_back" and any other
        // interstitial gives "unlock_drama". Other formats give "notify_aoa" when opened from a
        // notification, otherwise "deep_aoa" when WelcomeActivity2.toId is non-empty, otherwise
        // the raw position.
        val scene = when {
            ad_format == "interstitial" -> {
                when (position) {
                    "back_int" -> "drama_back"
                    else -> "unlock_drama"
                }
            }
            WelcomeActivity2.isFromNitify -> "notify_aoa"
            WelcomeActivity2.toId.isNotEmpty() -> "deep_aoa"
            else -> position
        }
        // "jess" is truncated to a Long. sendAdShowPointShort passes revenue × 1,000,000, so a
        // revenue of 0.0012345 arrives as 1234.5 and is sent as 1234.
        val paramMap = mutableMapOf<String, Any>(
            "charles" to ad_rit_id,
            "egypt" to position,
            "oklahoma" to scene,
            "oconnell" to formatStr,
            "vanish" to ad_network,
            "supply" to ad_source,
            "pickett" to ad_code_id,
            "result" to "USD",
            "jess" to ecpm.toLong(),
        )
        // This second map is nested under "snagging". Its "ad_mediation" repeats ad_source.
        val paramMap2 = mutableMapOf(
            "drama_id" to drama_id,
            "media_place_id" to media_place_id,
            "ad_mediation" to ad_source,
            "media_type" to "hyper_bid"
        )
        // This goes through setParamsshort directly, so neither "compote" nor the attribution keys
        // are added. Both maps are nested objects rather than flat prefixed keys.
        return launchInshort(
            map = setParamsshort {
                put("westerly",paramMap)
                put("snagging",paramMap2)
            }
        )
    }
    /**
     * The list is filled only by initTbaRateList. Until then, getCheckTabRate returns null for
     * every event name.
     */
    private val tabRateList = mutableListOf<VideoSetConfigBean.TbaRate>()

    //获取对应quge对象
    fun getCheckTabRate(eventName:String?):VideoSetConfigBean.TbaRate?{
        // A null or empty event name, or an empty list, returns null. Otherwise the first entry
        // whose event_name matches exactly is returned, case included.
        if(eventName.isNullOrEmpty())return null
        if(tabRateList.isNullOrEmpty())return null
        return tabRateList.find {
            it.event_name.equals(eventName, ignoreCase = false)
        }
    }

    //重新获取配置
    fun initTbaRateList(){
        // If no config or tba_rate list is stored, the current list is left as it is. Otherwise it
        // is replaced in full rather than merged.
        val videoSetCOnfigBean = MySpUtils.getVideoSetCOnfigBean()?:return
        val tbaRate = videoSetCOnfigBean.tba_rate?:return
        tabRateList.clear()
        tabRateList.addAll(tbaRate)
    }

    /**
     * BODY level logs full headers and bodies. Lines starting with "{" or "[" are re-serialized
     * with a four-space indent when they parse as JSON, and logged as they are otherwise.
     */
    fun logging(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val loggingInterceptor =
            HttpLoggingInterceptor { message ->
                // 自检：如果是 JSON 才格式化
                if (message.startsWith("{") || message.startsWith("[")) {
                    // 1. 解析一下
                    val jsonObject = try {
                        // A message that starts with "{" or "[" but is not valid JSON, such as a
                        // truncated body, is logged unchanged.
                        JsonReader.of(Buffer().writeUtf8(message)).readJsonValue()
                    } catch (e: Exception) {
                        HttpLoggingInterceptor.Logger.DEFAULT.log(message)
                        return@HttpLoggingInterceptor
                    }
                    // 2. 再次转换为 String（这次就是带缩进的了）
                    val prettyString = Moshi.Builder().build()
                        .adapter(Any::class.java)
                        .indent("    ") // 4个空格
                        .toJson(jsonObject)
                    HttpLoggingInterceptor.Logger.DEFAULT.log(prettyString)
                } else {
                    // 不是 JSON（比如是 URL 或报错信息），直接打印原文
                    HttpLoggingInterceptor.Logger.DEFAULT.log(message)
                }
            }

        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
        return builder
    }

    /**
     * Every caller key gets the "torrance>" prefix, so "value" is sent as "torrance>value".
     */
    fun sendPointShort(eventName: String, params: Map<String, Any>) {
        val paramsMapWithPrefix = params.mapKeys { "torrance>${it.key}" }
        launchInshort(map = appCommonShort(eventName){
            putAll(paramsMapWithPrefix)
        })
    }

    /** One event with one parameter, [key] = [value]. */
    fun sendPointShort(eventName: String, key: String, value: Any) = sendPointShort(eventName, key to value)

    /**
     * This is also reached through the single key-value overload. With duplicate keys, toMap keeps
     * the last pair.
     */
    fun sendPointShort(eventName: String, vararg pairs: Pair<String, Any>) {
        val paramsMap = pairs.toMap()
        val paramsMapWithPrefix = mutableMapOf<String, Any>()
        // 使用entries遍历避免修改原map
        for ((key, value) in paramsMap) {
            paramsMapWithPrefix["torrance>$key"] = value
        }
        launchInshort(map = appCommonShort(eventName){
            putAll(paramsMapWithPrefix)
        })
    }

    /**
     * Any format other than banner, main_native or native sets MyApplication.isToTingNoToWelc to
     * true before the event is sent. The `or` operator here evaluates all three comparisons.
     */
    fun sendAdClickPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: String,
        value5sr: String,
        mediation:String,
        source: String?,
        mg_network_name:String,
        mgId:String,
    ) {
        if (!((value2sr == "banner") or (value2sr == "main_native") or (value2sr == "native"))
        ) {
            MyApplication.isToTingNoToWelc = true
        }
        val paramMap = mutableMapOf(
            "torrance>position" to value1sr,
            "torrance>ad_source" to getUnifiedName(value3sr),
            "torrance>placement_id" to value4sr,
            "torrance>format" to value2sr,
            "torrance>unit_id" to value5sr,
            "torrance>ad_mediation" to mg_network_name,
            "torrance>mediation" to mediation,
            "torrance>media_type" to "hyper_bid",
            "torrance>media_place_id" to mgId
        )
        // "ad_first" is added only when source is non-null and non-empty, so the key is otherwise
        // absent rather than empty.
        if (source != null && source.isNotEmpty()) {
            paramMap["torrance>ad_first"] = source
        }
        launchInshort(
            map = appCommonShort("ad_click"){
                putAll(paramMap)
            }
        )
    }
    /**
     * Sets the same flag as sendAdClickPointShort for non-banner and non-native formats.
     * "ad_mediation" uses the adType cache that setParamsshort loads.
     */
    fun sendNovelAdClickPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: String,
        value5sr: String,
    ) {
        if (!((value2sr == "banner") or (value2sr == "main_native") or (value2sr == "native"))) {
            MyApplication.isToTingNoToWelc = true
        }
        launchInshort(
            map = appCommonShort("novels_ad_click"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>ad_source" to getUnifiedName(value3sr),
                    "torrance>placement_id" to value4sr,
                    "torrance>format" to value2sr,
                    "torrance>unit_id" to value5sr,
                    "torrance>ad_mediation" to adType
                ))
            }
        )
    }

    /**
     * Like sendAdResPointShort but with no result or mediation keys. "ad_mediation" comes from the
     * cached adType.
     */
    fun sendNovelAdResPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: Float
    ) {
        launchInshort(
            map = appCommonShort("novels_ad_response"){
                putAll(mapOf(
                    "torrance>position" to value1sr,
                    "torrance>format" to value2sr,
                    "torrance>placement_id" to value3sr,
                    "torrance>load_time" to value4sr,
                    "torrance>ad_mediation" to adType
                ))
            }
        )
    }

    /**
     * This acts only within 86,400,000 ms (24 hours) of the stored install time; an install time
     * of 0 fails the check, which is why sendAdShowPointShort stores one first. Without
     * adjustConfig, it falls back to the fixed ladder in sendUserPV. Otherwise each configured key
     * fires at most once, when the stored impression count is at least pv (default 100) and the
     * stored value is at least arpu (default 0).
     */
    fun sendFbUserPV(revenue: Double) {
        val installcTime11 = MySpUtils.getInstallcTime()
        if (System.currentTimeMillis() - installcTime11 > 1000 * 60 * 60 * 24){
            return
        }
        if (adjustConfig == null) {
            sendUserPV(revenue)
            return
        }
        MySpUtils.setUserShowGGNum()
        MySpUtils.setAllUserEcpm(revenue)
        val userShowGGNum = MySpUtils.getUserShowGGNum()
        val allUserEcpm1 = MySpUtils.getAllUserEcpm()
        var sendType = MySpUtils.getPevSendType()

        adjustConfig?.adjust_pv_arpu?.let {
            for (bean in it) {
                val event = bean.key ?: continue
                // sendType is one concatenated string, so "already sent" is a substring test on
                // the persisted value.
                if(sendType.contains(event))continue
                val pv = bean.pv ?: 100
                if (userShowGGNum < pv)  continue
                val arpu = bean.arpu?:0f
                if (allUserEcpm1 < arpu) continue
                sendType += event
                sendTabAndAdjust(msg = event, msg2 = event)
            }
            // This is saved once after the loop, so every key that fired in this pass is recorded
            // together.
            MySpUtils.setPevSendType(sendType)
        }

    }

    /**
     * This fixed ladder has the same 24-hour window and update step as sendFbUserPV. All rules
     * whose thresholds are met and whose keys are not yet in sendType fire in the same call. For
     * example, if the getters return 4 and 0.2 and nothing has been sent, both GG (4, 0.15) and A1
     * (4, 0.2) fire.
     */
    fun sendUserPV(revenue: Double) {
        val installcTime11 = MySpUtils.getInstallcTime()
        if (System.currentTimeMillis() - installcTime11 > 1000 * 60 * 60 * 24) return
        MySpUtils.setUserShowGGNum()
        MySpUtils.setAllUserEcpm(revenue)
        val userShowGGNum1 = MySpUtils.getUserShowGGNum()
        val allUserEcpm1 = MySpUtils.getAllUserEcpm()
        var sendType = MySpUtils.getPevSendType()
        if (sendType.contains("AA").not() && userShowGGNum1 >= 12 && allUserEcpm1 >= 0.6) {
            sendType += "AA"
            sendTabAndAdjust("pv12&value0.6", "5p56zk")
        }

        if (sendType.contains("BB").not() && userShowGGNum1 >= 12 && allUserEcpm1 >= 0.5) {
            sendType += "BB"
            sendTabAndAdjust("pv12&value0.5", "u98ne5")
        }

        if (sendType.contains("CC").not() && userShowGGNum1 >= 12 && allUserEcpm1 >= 0.4) {
            sendType += "CC"
            sendTabAndAdjust("pv12&value0.4", "cvnjly")
        }

        if (sendType.contains("DD").not() && userShowGGNum1 >= 10 && allUserEcpm1 >= 0.5) {
            sendType += "DD"
            sendTabAndAdjust("pv10&value0.5", "npysly")
        }

        if (sendType.contains("EE").not() && userShowGGNum1 >= 10 && allUserEcpm1 >= 0.4) {
            sendType += "EE"
            sendTabAndAdjust("pv10&value0.4", "p7kjm0")
        }

        if (sendType.contains("FF").not() && userShowGGNum1 >= 10 && allUserEcpm1 >= 0.3) {
            sendType += "FF"
            sendTabAndAdjust("pv10&value0.3", "iufenc")
        }

        if (sendType.contains("GG").not() && userShowGGNum1 >= 4 && allUserEcpm1 >= 0.15) {
            sendType += "GG"
            sendTabAndAdjust("pv4&value0.15", "mvmk8x")
        }

        if (sendType.contains("HH").not() && userShowGGNum1 >= 5 && allUserEcpm1 >= 0.15) {
            sendType += "HH"
            sendTabAndAdjust("pv5&value0.15", "yhed38")
        }

        if (sendType.contains("II").not() && userShowGGNum1 >= 6 && allUserEcpm1 >= 0.15) {
            sendType += "II"
            sendTabAndAdjust("pv6&value0.15", "ys12f5")
        }

        if (sendType.contains("JJ").not() && userShowGGNum1 >= 6 && allUserEcpm1 >= 0.2) {
            sendType += "JJ"
            sendTabAndAdjust("pv6&value0.2", "5x4yn9")
        }

        if (sendType.contains("KK").not() && userShowGGNum1 >= 8 && allUserEcpm1 >= 0.2) {
            sendType += "KK"
            sendTabAndAdjust("pv8&value0.2", "tyotme")
        }

        if (sendType.contains("LL").not() && userShowGGNum1 >= 8 && allUserEcpm1 >= 0.25) {
            sendType += "LL"
            sendTabAndAdjust("pv8&value0.25", "v3f0w3")
        }

        //-----------------------------------------------------------  用户价值分层
        //首日 4 次广告，总 eCPM ≥0.20
        if (sendType.contains("A1").not() && userShowGGNum1 >= 4 && allUserEcpm1 >= 0.2) {
            sendType +="A1"
            sendTabAndAdjust("pv4&value0.2","52bv05")
        }
        //首日 4 次广告，总 eCPM ≥0.25
        if (sendType.contains("A2").not() && userShowGGNum1 >= 4 && allUserEcpm1 >= 0.25) {
            sendType +="A2"
            sendTabAndAdjust("pv4&value0.25","ey1vlh")
        }

        //首日 4 次广告，总 eCPM ≥0.3
        if (sendType.contains("A3").not() && userShowGGNum1 >= 4 && allUserEcpm1 >= 0.3) {
            sendType +="A3"
            sendTabAndAdjust("pv4&value0.3","nsl223")
        }

        //首日 6 次广告，总 eCPM ≥0.3
        if (sendType.contains("A4").not() && userShowGGNum1 >= 6 && allUserEcpm1 >= 0.3) {
            sendType +="A4"
            sendTabAndAdjust("pv6&value0.3","nta85h")
        }

        //首日 12 次广告，总 eCPM ≥0.03
        if (sendType.contains("A5").not() && userShowGGNum1 >= 12 && allUserEcpm1 >= 0.03) {
            sendType +="A5"
            sendTabAndAdjust("pv12&value0.03","4ol22t")
        }
        //首日 12 次广告，总 eCPM ≥0.04
        if (sendType.contains("A6").not() && userShowGGNum1 >= 12 && allUserEcpm1 >= 0.04) {
            sendType +="A6"
            sendTabAndAdjust("pv12&value0.04","e4ua7p")
        }
        //首日 12 次广告，总 eCPM ≥0.05
        if (sendType.contains("A7").not() && userShowGGNum1 >= 12 && allUserEcpm1 >= 0.05) {
            sendType +="A7"
            sendTabAndAdjust("pv12&value0.05","4at6ud")
        }
        //首日 10 次广告，总 eCPM ≥0.025
        if (sendType.contains("A8").not() && userShowGGNum1 >= 10 && allUserEcpm1 >= 0.025) {
            sendType +="A8"
            sendTabAndAdjust("pv10&value0.025","2r3erk")
        }
        //首日 10 次广告，总 eCPM ≥0.03
        if (sendType.contains("A9").not() && userShowGGNum1 >= 10 && allUserEcpm1 >= 0.03) {
            sendType +="A9"
            sendTabAndAdjust("pv10&value0.03","92xcwj")
        }
        //首日 10 次广告，总 eCPM ≥0.04
        if (sendType.contains("B1").not() && userShowGGNum1 >= 10 && allUserEcpm1 >= 0.04) {
            sendType +="B1"
            sendTabAndAdjust("pv10&value0.04","gnie8g")
        }
        //首日 8 次广告，总 eCPM ≥0.025
        if (sendType.contains("B2").not() && userShowGGNum1 >= 8 && allUserEcpm1 >= 0.025) {
            sendType +="B2"
            sendTabAndAdjust("pv8&value0.025","s3r3rf")
        }
        //首日 8 次广告，总 eCPM ≥0.03
        if (sendType.contains("B3").not() && userShowGGNum1 >= 8 && allUserEcpm1 >= 0.03) {
            sendType +="B3"
            sendTabAndAdjust("pv8&value0.03","jnhw5f")
        }
        //首日 8 次广告，总 eCPM ≥0.035
        if (sendType.contains("B4").not() && userShowGGNum1 >= 8 && allUserEcpm1 >= 0.035) {
            sendType +="B4"
            sendTabAndAdjust("pv8&value0.035","zarjk1")
        }

        // This is saved once at the end. Only msg2 reaches Adjust in each sendTabAndAdjust call.
        MySpUtils.setPevSendType(sendType)
    }

     var adLtvTopConfig:AdLtvTopConfig ? = null
     /**
      * Adds this revenue to the persisted total and picks the highest tier reached. The defaults
      * are 1.0, 0.8, 0.6, 0.5 and 0.1 when the config or a field is missing. A jump from 0.05 to
      * 0.7 sends only Top30, so Top50 and Top40 are never sent for that install. Each tier name is
      * recorded in the comma-joined sendType, so it is sent at most once.
      */
     fun sendGoogle25(revenue: Double) {
        val google25AllRev = MySpUtils.getGoogle25AllRev()
        val allNum = revenue + (google25AllRev.allNum ?: 0.0)
        val type = google25AllRev.sendType ?: ""
        // The config is read once and cached. If storage returns null, the read is repeated on
        // every call.
        if (adLtvTopConfig == null){
            adLtvTopConfig = MySpUtils.getAdLvtConfig()
        }
        val adLtvTopConfig1 = adLtvTopConfig
        val ad_level10 = adLtvTopConfig1?.ltv_top10 ?: 1.0
        val ad_level20 = adLtvTopConfig1?.ltv_top20 ?: .8
        val ad_level30 = adLtvTopConfig1?.ltv_top30 ?: .6
        val ad_level40 = adLtvTopConfig1?.ltv_top40 ?: .5
        val ad_level50 = adLtvTopConfig1?.ltv_top50 ?: .1
        val thisEventName = when {
            allNum >= ad_level10 -> {
                "AdLTV_OneDay_Top10Percent"
            }

            allNum >= ad_level20 -> {
                "AdLTV_OneDay_Top20Percent"
            }

            allNum >= ad_level30 -> {
                "AdLTV_OneDay_Top30Percent"
            }

            allNum >= ad_level40 -> {
                "AdLTV_OneDay_Top40Percent"
            }

            allNum >= ad_level50 -> {
                "AdLTV_OneDay_Top50Percent"
            }

            else -> {
                ""
            }
        }
        // The tier is reported both to Firebase Analytics and to the tracking endpoint. The second
        // goes through sendPointShort, so its keys get the "torrance>" prefix.
        if (thisEventName.isNotEmpty() && type.contains(thisEventName).not()) {
            val bundle = Bundle()
            bundle.putDouble("value", allNum)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            Firebase.analytics.logEvent(thisEventName, bundle)
            google25AllRev.sendType = "$type,$thisEventName"
            sendPointShort(
                thisEventName,
                FirebaseAnalytics.Param.CURRENCY to "USD",
                "value" to allNum
            )
        }
        // The running total is saved on every call, even when no tier event is sent.
        google25AllRev.allNum = allNum
        MySpUtils.setGoogle25AllRev(google25AllRev)
    }

    /**
     * Adds this revenue to a persisted accumulator. Once the accumulator reaches 0.01, it sends
     * the total and resets to 0; for example, 0.006 stored plus 0.005 gives 0.011, which is sent,
     * and 0.0 is saved.
     */
    fun sendGoogle30(currency: Double) {
        var value1 = MySpUtils.getGoogel30AllRev()
        value1 += currency
        if (value1 >= 0.01){
            val bundle = Bundle()
            bundle.putDouble("value", value1)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            Firebase.analytics.logEvent("Total_Ads_Revenue_001", bundle)
            sendPointShort("Total_Ads_Revenue_001", FirebaseAnalytics.Param.CURRENCY to "USD", "value" to value1)
            value1 = 0.0
        }
        MySpUtils.setGoogel30AllRev(value1)

        // The per-impression revenue event is sent on every call, regardless of the accumulator.
        val bundle2 = Bundle()
        bundle2.putDouble("value", currency)
        bundle2.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        Firebase.analytics.logEvent("Ad_Impression_Revenue", bundle2)
        sendPointShort("Ad_Impression_Revenue", FirebaseAnalytics.Param.CURRENCY to "USD", "value" to currency)

    }
    /**
     * If typ does not yet appear in the stored event string, it is recorded and sent. After that,
     * it is sent again only when typ appears as a substring of the fixed milestone list; other
     * repeat actions are dropped.
     */
    fun sendAcPotion(typ:String, episode: Int) {
        if (MySpUtils.getEventToday().contains(typ).not()){
            MySpUtils.setEventToday(typ)
            sendPointShort("deepth", "number" to "$episode", "action" to typ)
        }else if("ep2_done,ep6_done,ep20_done,ep50_done,drama5_show,drama2_show".contains(typ)){
            sendPointShort("deepth", "number" to "$episode", "action" to typ)
        }
    }

    fun sendAdFirstPointShort(ecpm:Double, ad_source:String, ad_format:String) {
        var adebpm = ecpm
        try {
            // Rounds to six decimals through text in the default locale, so 0.00123456789 becomes
            // 0.001235. If formatting or parsing throws, the unrounded ecpm is kept.
            adebpm = String.format("%.6f",ecpm).tryDouble()
        }catch (e:Exception){
        }
        val adFrist1 = mutableMapOf<String, Any>()
        adFrist1["torrance>ecpm"] = adebpm
        adFrist1["torrance>ad_source"] = getUnifiedName(ad_source)
        adFrist1["torrance>ad_format"] = ad_format
        launchInshort(
            map = appCommonShort("first_ads"){
                putAll(adFrist1)
            }
        )
    }

    /**
     * Runs the whole impression pipeline in a fixed order: make sure an install time exists,
     * update the revenue counters and milestones, send the Adjust-style impression, and finally
     * send the flat "ad_show" event. value6sr is the revenue and value6 the ecpm sent as-is.
     */
    fun sendAdShowPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: String,
        value5sr: String,
        value6: Double,
        value6sr: Double,
        value7sr: Float,
        value8sr: Int,
        value9sr: String?,
        drama_id:String? = "",
        mediation:String,
        media_place_id:String
    ) {
        // This must come before sendFbUserPV and sendPv20Msg. With an install time of 0, their
        // 24-hour check would always return early.
        if (MySpUtils.getInstallcTime() <= 0) {
            MySpUtils.setInstallcTime()
        }
        MySpUtils.setRecently5AdMon(value6sr)
        sendGoogle25(value6sr)
        sendGoogle30(value6sr)
        // 100_0000 is 1,000,000, so a revenue of 0.0005 becomes 500.0 and is sent as the "jess"
        // field.
        val ecpm = value6sr *100_0000
        // Banner and native formats still feed the Google revenue events, but they are left out of
        // the per-user PV ladder.
        if (!((value2sr == "banner") or (value2sr == "main_native") or (value2sr == "native"))) {
            sendFbUserPV(value6sr)
        }
        sendPv20Msg(ecpm = value6sr)

        if (ad_wait_config.isEmpty()) {
            MySpUtils.getCOnfigBean()?.ad_wait_config?.ad_wait_config?.let {
                ad_wait_config = it.toString()
            }
        }
        val dev_ab = if (ad_wait_config.isEmpty()) {
            "false"
        } else {
            ad_wait_config
        }
        // The arguments map by position: value3sr becomes ad_network, mediation becomes ad_source,
        // value4sr becomes ad_code_id, value1sr becomes position, value2sr becomes ad_format and
        // value5sr becomes ad_rit_id.
        sendAdImpression(ecpm,value3sr,mediation,value4sr,value1sr,value2sr,value5sr,drama_id?:"",media_place_id)
        val paramMap = mutableMapOf<String,Any>(
            "torrance>position" to value1sr,
            "torrance>ad_source" to getUnifiedName(value3sr),
            "torrance>placement_id" to value4sr,
            "torrance>format" to value2sr,
            "torrance>unit_id" to value5sr,
            "torrance>revenue" to value6sr,
            "torrance>ecpm" to value6,
            "torrance>wait_time" to value7sr,
            "torrance>mediation" to mediation,
            "torrance>waterfallIndex" to value8sr,
            "torrance>adwait_ab" to dev_ab,
            "torrance>ad_mediation" to mediation,
        )
        // Both optional keys are added only when non-null and non-empty, so they are missing from
        // the payload rather than blank.
        if (drama_id != null && drama_id.isNotEmpty()) {
            paramMap["torrance>drama_id"] = drama_id
        }
        if (value9sr != null && value9sr.isNotEmpty()) {
            paramMap["torrance>ad_first"] = value9sr
        }
        launchInshort(appCommonShort("ad_show") { putAll(paramMap) })
    }

    /**
     * Like appCommonPlay, this nests the map under "mali", but it adds neither the attribution
     * keys nor an event name.
     */
    fun sendPointPlay(map: Map<String, Any>) {
        launchInshort(map = setParamsshort { put("mali",map) })
    }

    /**
     * The map's keys are sent unchanged, with no "torrance>" prefix, unlike sendPointShort.
     */
    fun sendPointEnd(eventName: String,map: Map<String, Any>) {
     launchInshort(map = appCommonShort(eventName){ putAll(map) })
    }

    fun sendPv20Msg(ecpm:Double){
        val installcTime11 = MySpUtils.getInstallcTime()
        // This uses the same 24-hour window from the stored install time as the PV ladders.
        if (System.currentTimeMillis() - installcTime11 > 1000 * 60 * 60 * 24)return
        MySpUtils.setSendUser001Ecpm(ecpm)
        // Once the stored value reaches 0.01, it is cleared before the Adjust event is tracked, so
        // the next event needs a fresh 0.01.
        if (MySpUtils.getSendUser001Ecpm() >= 0.01){
            MySpUtils.clearSendUser001Ecpm()

            val adjustEvent = AdjustEvent("e5oehn")
            adjustEvent.setRevenue(ecpm, "USD")
            Adjust.trackEvent(adjustEvent)
        }
    }
    /**
     * 上报 marker 相关的自定义点位
     */
    fun sendSxPointShort() {
        try {
            if (adType.isEmpty()) {
                adType = MySpUtils.getPointAdType()
            }
            if (marker.isEmpty()) {
                marker = MySpUtils.getCOnfigBean()?.marker ?: ""
            }
            val markerStr = if (marker.isEmpty()) "default" else marker
            if (ad_wait_config.isEmpty()) {
                MySpUtils.getCOnfigBean()?.ad_wait_config?.ad_wait_config?.let {
                    ad_wait_config = it.toString()
                }
            }

            val dev_ab = if (ad_wait_config.isEmpty()) {
                "false"
            } else {
                ad_wait_config
            }
            // If getReqstQxTime is positive, any saved first marker is sent, or an empty string if
            // none was saved, and nothing is stored. Otherwise, the current marker is saved as the
            // first marker if none is saved yet, and an empty current marker is saved as empty.
            val savedFirstMark = MySpUtils.getFirstMark()
            val firstMarkerStr = if ((MySpUtils.getReqstQxTime() > 0)) {
                if ((savedFirstMark.isNotEmpty())) {
                    savedFirstMark
                } else {
                    ""
                }
            } else {
                if ((savedFirstMark.isEmpty())) {
                    MySpUtils.setFirstMark(marker)
                    marker
                } else {
                    savedFirstMark
                }
            }
            val paramMap = mutableMapOf(
                "torrance>marker" to markerStr,
                "torrance>Maxarpu_ab" to dev_ab,
                "torrance>marker_first" to firstMarkerStr,
            )
            launchInshort(
                map = appCommonShort("custom"){
                    putAll(paramMap)
                }
            )
        }catch (e:Exception){
        }
    }
    /**
     * Tracks an Adjust event whose token is msg2.
     */
    fun sendTabAndAdjust(msg:String,msg2:String){
        Adjust.trackEvent(AdjustEvent(msg2))
    }

}
