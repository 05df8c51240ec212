/*
 * Gathers device, configuration and attribution values in one singleton and sends tracking events
 * to a point API as flat parameter maps. It also fires Adjust events when ad-revenue milestones
 * are reached. Every event goes through setParamsshort, which builds a common header and then runs
 * the caller's block, so caller keys overwrite header keys of the same name. Most senders then
 * pass the map to launchInshort, which posts it on Dispatchers.IO and ignores failures. Device
 * fields stay empty until initDeviceMsg runs, and the gaid and Adjust values stay empty until
 * their setters are called. installSendShort and cloak instead return cold flows that do nothing
 * until the caller collects them.
 */
package com.example.syvanix.utils

import android.os.Build
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.example.syvanix.MyApplication
import com.example.syvanix.bean.DeviceMsgBean
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.util.Locale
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

/**
 * Holds process-wide mutable state with no synchronization. Senders read and lazily fill these
 * fields from whichever thread calls them.
 */
object AnalysisShorft {
    /**
     * Every "4" is removed from the literal, and the result is sent as "cheek" in every event
     * header.
     */
    var appId = "4com4.4sho4rtbox4.4dra4ma4".replace("4", "")
    /**
     * Set only through setGaidShortMsg. It is sent as "oilmen" in every header and is an empty
     * string until that setter runs.
     */
    var gaidshort: String = ""
    var matchshort: String = ""
    var googleshort: String = ""
    /**
     * Set through setAdjustShortMSg and sent in every header as "torrance>reffer".
     */
    var adjustshort: String = ""
    /**
     * Empty means not loaded yet. Several senders copy MySpUtils.pointAdType into it on first use.
     * Once it is non-empty it is never re-read from storage.
     */
    var adType: String = ""
    /**
     * initDeviceMsg sets this to "buyer" or "norm". It is sent only by sendAdLocation, in the
     * ad_scene event.
     */
    var userType: String = "norm"
    /**
     * Filled by initDeviceMsg from the persisted DeviceMsgBean. androidId is also re-read from
     * storage by setParamsshort while it is empty.
     */
    var androidId = ""
    var brand = ""
    var model = ""
    var uuid = ""
    var buildId = ""
    var buVerion = ""
    /**
     * Cached marker from MySpUtils.cOnfigBean. An empty value is looked up again on the next
     * event.
     */
    var marker = ""
    /**
     * Holds "true" or "false" once the config carries the flag. It stays empty, and is retried on
     * every event, while the config value is null.
     */
    var ad_wait_config = ""
    /**
     * Builds the point service on the first event rather than when the object loads.
     */
    private val toPointshortLazy = lazy(ShortPointApiProvider)
    // 押点接口服务
    private val toPointshort: TabApi.ShortPointApi by toPointshortLazy

    /**
     * Builds the cloak service lazily on the first call to cloak().
     */
    private val getCloakshortLazy = lazy(ShortApiProvider)

    // cloak 接口服务
    private val getCloakshort: TabApi.ShortCLockApi by getCloakshortLazy

    /**
     * Returns the receiver string unchanged.
     */
    private val String.prefix: String
        get() = "$this"

    /**
     * Sends one numeric field. The Long stays a number in the map, unlike the String overloads.
     * The try only covers building and launching; network failures are absorbed inside
     * launchInshort's flow.
     */
    fun sendPointShort(events: String, key: String, value: Long,) {
        try {
            // Each caller key gets the "torrance>" prefix, the same namespace the header uses for
            // marker, language and similar fields. A key like "marker" therefore replaces the
            // header value.
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", value)
            }
            // The event name becomes the "compote" field of the merged map.
            launchInshort(appCommonShort(events) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    /**
     * Single string-field variant. sendTabAndAdjust uses it for every user_value milestone.
     */
    fun sendPointShort(events: String, key: String, value: String,) {
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", value)
            }
            launchInshort(appCommonShort(events) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }

//    /*点位*/
    fun sendPointShort(events: String, key: String, value: String, key2: String, value2: String,) {
        // Two-field variant, used by sendAcPotion for "deepth" events. If key2 equals key, the
        // later put wins and only value2 is sent.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", value)
                put("torrance>$key2", value2)
            }
            launchInshort(appCommonShort(events) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String,) {
        // Three-field variant, used by initFirTopic to report action, err_msg and is_back.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String, key4: String, value4sr: String,) {

        // Four-field variant. All values are strings and each key is prefixed with "torrance>".
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
                put("torrance>$key4", value4sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String, key4: String, value4sr: String, key5: String, value5sr: String,) {

        // Five-field string variant, built the same way as the smaller overloads.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
                put("torrance>$key4", value4sr)
                put("torrance>$key5", value5sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }

    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String, key4: String, value4sr: String, key5: String, value5sr: String, key6: String, value6sr: String,) {

        // Six-field string variant.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
                put("torrance>$key4", value4sr)
                put("torrance>$key5", value5sr)
                put("torrance>$key6", value6sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String, key4: String, value4sr: Double, key5: String, value5sr: String,) {

        // The fourth value is a Double and stays numeric in the map. The other four values are
        // strings.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
                put("torrance>$key4", value4sr)
                put("torrance>$key5", value5sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String, key4: String, value4sr: Double, key5: String, value5sr: String, key6: String, value6sr: String, key7: String, value7sr: String,) {

        // Seven-field variant. The fourth value is a Double; the rest are strings.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
                put("torrance>$key4", value4sr)
                put("torrance>$key5", value5sr)
                put("torrance>$key6", value6sr)
                put("torrance>$key7", value7sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String, key4: String, value4sr: String, key5: String, value5sr: Double, key6: String, value6sr: String,) {

        // Six-field variant whose fifth value is a Double. Only the parameter position of the
        // numeric value differs from the similar overloads.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
                put("torrance>$key4", value4sr)
                put("torrance>$key5", value5sr)
                put("torrance>$key6", value6sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }
    //    /*点位*/
    fun sendPointShort(eventss: String, key: String, valuesr: String, key2: String, value2sr: String, key3: String, value3sr: String, key4: String, value4sr: String, key5: String, value5sr: Double, key6: String, value6sr: String, key7: String, value7sr: String, key8: String, value8sr: String,) {

        // Eight-field variant whose fifth value is a Double.
        try {
            val builderAction : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                put("torrance>$key", valuesr)
                put("torrance>$key2", value2sr)
                put("torrance>$key3", value3sr)
                put("torrance>$key4", value4sr)
                put("torrance>$key5", value5sr)
                put("torrance>$key6", value6sr)
                put("torrance>$key7", value7sr)
                put("torrance>$key8", value8sr)
            }
            launchInshort(appCommonShort(eventss) { putAll(builderAction) })
        } catch (e: Exception) {
        }
    }

    /**
     * 公共事件参数封装
     */
    private fun appCommonShort(event: String, block: MutableMap<String, Any>.() -> Unit): Map<String, Any> {
        // "compote" is put before block() runs, so a block that writes "compote" replaces the
        // event name. Both steps run inside setParamsshort's builder, after the header is filled.
        val params : Map<String, Any> = setParamsshort {
            put("compote", event)
            block()
        }
        return params
    }

    /**
     * 获取设备信息
     */
    fun initDeviceMsg() {
        // The first call creates the bean, including a fresh random UUID, and persists it. Later
        // launches reuse the stored bean, so uuid and the Build values stay fixed while the stored
        // bean exists.
        var deviceBean = MySpUtils.deviceBean
        if (deviceBean == null) {
           deviceBean = DeviceMsgBean(
                DeviceUtils.getAndroidID(),
                Build.BRAND,
                Build.MODEL,
                UUID.randomUUID().toString(),
                Build.ID,
                Build.VERSION.RELEASE
            )
            MySpUtils.deviceBean = deviceBean
        }
        // Null bean fields become empty strings, so the header never sends null.
        androidId = deviceBean.androidId ?: ""
        brand = deviceBean.brand ?: ""
        model = deviceBean.model?: ""
        uuid = deviceBean.uuid ?: ""
        buildId = deviceBean.buildId ?: ""
        buVerion = deviceBean.buVerion ?: ""
        // Re-evaluated on every call, so userType follows the persisted buyer flag at that moment.
        userType = if (MySpUtils.buyerShortMsg){
           "buyer"
        }else{
          "norm"
        }
    }
    /*公共接口内容封装*/
    private fun setParamsshort(builderAction: MutableMap<String, Any>.() -> Unit): Map<String, Any> {
        // 参数头部封装
        val map: MutableMap<String, Any> = mutableMapOf()
        // Turns a stored tag like "zh-CN" into "zh_CN". An empty stored value falls back to the
        // default Locale's string, for example "en_US".
        var language: String = MySpUtils.lagueType.replace("-", "_")
        if (language.isNullOrEmpty()) {
            language = Locale.getDefault().toString()
        }
        // Caches the stored ad type in the field. The MyApplication.adType fallback below goes
        // only into the local copy, so storage is checked again on the next event.
        if (adType.isEmpty()){
            adType = MySpUtils.pointAdType
        }
        var adTyp = adType
        if (adTyp.isEmpty()) {
            adTyp = MyApplication.adType
        }
        // Marker follows the same pattern: cache from config when present, otherwise send
        // "default" without caching it.
        if (marker.isEmpty()){
            marker = MySpUtils.cOnfigBean?.marker ?: ""
        }
        var marke = marker
        if (marke.isEmpty()) {
            marke = "default"
        }
        // A non-null Boolean becomes "true" or "false". If the config is missing, the field stays
        // empty and the header sends "false" this time.
        if (ad_wait_config.isEmpty()){
            if (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config != null) {
                ad_wait_config = (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config ?: false).toString()
            }
        }
        var adwaitget = ad_wait_config
        if (adwaitget.isEmpty()) {
            adwaitget = "false"
        }

        try {
            // Covers events sent before initDeviceMsg has filled androidId from the stored bean.
            if (androidId.isEmpty()){
                androidId = MySpUtils.deviceBean?.androidId ?: ""
            }
        }catch (e:java.lang.Exception){

        }

        // Header keys are written before the caller's builder runs. "tidbit" and "seize" both
        // carry androidId.
        map.put("concern", buVerion)
        map.put("cheek", appId)
        map.put("tidbit", androidId)
        // The timestamp is taken when the map is built, not when the request is actually sent.
        map.put("raillery", System.currentTimeMillis())
        map.put("convulse", brand)
        map.put("bingham", language)
        map.put("seize", androidId)
        map.put("malcolm", "mmc")
        map.put("kigali", AppUtils.getAppVersionName())
        map.put("boatmen", "nd")
        // "cupidity" is a new random UUID for every event, unlike the persisted uuid field.
        map.put("cupidity", UUID.randomUUID().toString())
        map.put("oilmen", gaidshort)
        map.put("scribble", model)
        // These prefixed keys share the namespace of caller fields, so a caller field with the
        // same name overwrites them. sendSxPointShort relies on this when it resends them.
        map.put("torrance>marker", marke)
        map.put("torrance>language", language)
        map.put("torrance>reffer", adjustshort)
        map.put("torrance>micro_ab", adTyp)
        map.put("torrance>Maxarpu_ab", adwaitget)

        // builderAction 构建 param，有值覆盖，无值增加
        map.builderAction()
        // Returns a read-only copy, so later edits to the builder map cannot change what is sent.
        return map.toMap()
    }

    /*cloak()*/
    fun cloak(): Flow<Any> = flow {
        // Only runs when collected. Any exception from the request is swallowed, so the flow then
        // completes without emitting.
        emit(getCloakshort.getData())
    }.catch { }

    /*session()*/
    fun sessionShort(): Job {
        // Builds the header plus whatever SessionParamsSetter adds, then sends it at once. The
        // returned Job can be used to wait for or cancel the send.
        return launchInshort(setParamsshort(SessionParamsSetter))
    }

    /**
     * Cold variant used by installSendShort. The request runs on Dispatchers.IO only when the
     * caller collects, and errors end the flow without emitting.
     */
    private fun collectInshort(params: Map<String, Any>): Flow<Any> {
        return flow {
            emit(toPointshort.getData(params))
        }.catch { }.flowOn(Dispatchers.IO)
    }

    /**
     * Launches immediately in a new MainScope per call. Collection happens on Main while the
     * request runs on IO. The scope is not kept, so the returned Job is the only handle on the
     * send.
     */
    private fun launchInshort(params: Map<String, Any>): Job {
        return flow {
            emit(toPointshort.getData(params))
        }.catch { }.flowOn(Dispatchers.IO).launchIn(MainScope())
    }

    /**
     * 日志值
     */
    fun logging(builder: OkHttpClient.Builder) = builder.apply {
        // Callback invoked for every line HttpLoggingInterceptor produces.
        val interceptor = HttpLoggingInterceptor {
            // Lines that start with a brace or bracket and parse as JSON are printed again with
            // four-space indents. All other lines are logged unchanged.
            if (it.startsWith("{") || it.startsWith("[")) {
                // readJsonValue turns the line into maps, lists and primitives. A line that starts
                // with a brace but is not valid JSON is logged raw instead.
                val map = try {
                    JsonReader.of(Buffer().writeUtf8(it)).readJsonValue()
                } catch (e: Exception) {
                    HttpLoggingInterceptor.Logger.DEFAULT.log(it)
                    return@HttpLoggingInterceptor
                }
                // A Moshi instance is built for every JSON line, and the value is re-serialized
                // with a four-space indent.
                val jsonStr = Moshi.Builder().build().adapter(Any::class.java).indent("    ").toJson(map)
                HttpLoggingInterceptor.Logger.DEFAULT.log(jsonStr)
            } else {
                HttpLoggingInterceptor.Logger.DEFAULT.log(it)
            }
        }.apply {
            // BODY level logs request and response lines, headers and full bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
        // Registered as an application interceptor, so each call is logged once, as the app sees
        // it.
        addInterceptor(interceptor)
    }

    /**
     * Matching ignores case using Locale.ROOT, so "APPLOVIN" and "AppLovin" both become
     * "Applovin". Both "meta" and "audience-network" map to "Meta". Unknown names are returned
     * exactly as passed, with their casing unchanged.
     */
    fun getUnifiedName(oldName: String): String {
        return when (oldName.lowercase(Locale.ROOT)) {
            "vungle" -> "Vungle"
            "admob" -> "Admob"
            "applovin" -> "Applovin"
            "unityads" -> "UnityAds"
            "mintegral" -> "Mintegral"
            "pangle" -> "Pangle"
            "ironsource" -> "Ironsource"
            "inmobi" -> "Inmobi"
            "meta", "audience-network" -> "Meta"
            "bigo" -> "Bigo"
            "a4g" -> "A4G"
            else -> oldName
        }
    }
    /*广告展示sendAdShowPointShort*/
    fun sendAdShowPointShort(value1sr: String,
                             value2sr: String,
                             value3sr: String,
                             value4sr: String,
                             value5sr: String,
                             ecpm: Double,
                             revenue: Double,
                             wait_time: Float,
                             waterfallIndex: Int,
                             ad_first: String?) {

        // Sets the install time on the first ad show if none is stored. The 24-hour windows in
        // sendUserPV and sendPv20Msg therefore start no later than this call.
        if (MySpUtils.installcTime <= 0L) {
            MySpUtils.setInstallcTime()
        }
        // Banner and native formats do not count toward the page-view milestones. Every format
        // still feeds sendPv20Msg on the next line.
        if (!(value2sr == "banner" || value2sr == "main_native" || value2sr == "native")){
            sendUserPV(revenue)
        }
        sendPv20Msg(revenue)

        // Same lazy ad_wait_config lookup as in setParamsshort. The result is sent here as
        // "adwait_ab".
        if (ad_wait_config.isEmpty()){
            if (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config != null) {
                ad_wait_config = (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config ?: false).toString()
            }
        }
        var adwaitget = ad_wait_config
        if (adwaitget.isEmpty()) {
            adwaitget = "false"
        }
        // value2sr is the format and value3sr the network, which is normalized. ad_mediation uses
        // the adType field directly, so it can be empty if nothing has loaded it yet.
        val param = mutableMapOf<String, Any>(
            "torrance>position" to value1sr,
            "torrance>ad_source" to getUnifiedName(value3sr),
            "torrance>placement_id" to value4sr,
            "torrance>format" to value2sr,
            "torrance>unit_id" to value5sr,
            "torrance>revenue" to revenue,
            "torrance>ecpm" to ecpm,
            "torrance>wait_time" to wait_time,
            "torrance>waterfallIndex" to waterfallIndex,
            "torrance>adwait_ab" to adwaitget,
            "torrance>ad_mediation" to adType
        )
        // ad_first is added without the "torrance>" prefix, and only when it is non-empty.
        if (!ad_first.isNullOrEmpty()){
            param["ad_first"] = ad_first
        }

        launchInshort(appCommonShort("ad_show") { putAll(param) })
    }

    /**
     * Splits the string into tokens of one capital letter plus an optional digit, then looks for
     * an exact token. For "A1B" the tokens are "A1" and "B", so tag "A" is absent even though the
     * string contains the letter A.
     */
    private fun hasPevTag(sendType: String, tag: String): Boolean =
        Regex("[A-Z][0-9]?").findAll(sendType).any { it.value == tag }

    fun sendUserPV(reve: Double) {
        // Counting stops once more than 24 hours have passed since the stored install time. A
        // stored time of 0 counts as expired.
        val installcTime = MySpUtils.installcTime
        if (System.currentTimeMillis() - installcTime > 24 * 60 * 60 * 1000L) {
            return
        }
        // Increments the stored show count and hands this revenue to the stored ecpm total. Both
        // values are then read back for the checks below.
        MySpUtils.setUserShowGGNum()
        MySpUtils.allUserEcpm = reve
        val showGGNum = MySpUtils.userShowGGNum
        val allUserEcpm = MySpUtils.allUserEcpm
        // pevSendType lists the tags already sent. Each rule fires once per install, appends its
        // tag, and a single call can fire several rules. Example: count 4 and total 0.2 fires G
        // (count 4, total ≥0.15) and A1 (total ≥0.2), appending "GA1"; A2 needs 0.25 and H needs 5
        // shows.
        var pevSendType = MySpUtils.pevSendType
        if (!hasPevTag(pevSendType, "A") && showGGNum >= 12 && allUserEcpm >= 0.6) {
            pevSendType = "${pevSendType}A"
            sendTabAndAdjust("pv12&value0.6", "5p56zk")
        }
        // Uses the token check, so an earlier "B1" through "B4" tag does not block "B". The rules
        // from C onward use plain substring checks.
        if (!hasPevTag(pevSendType, "B") && showGGNum >= 12 && allUserEcpm >= 0.5) {
            pevSendType = "${pevSendType}B"
            sendTabAndAdjust("pv12&value0.5", "u98ne5")

        }
        if (!pevSendType.contains("C") && showGGNum >= 12 && allUserEcpm >= 0.4) {
            pevSendType = "${pevSendType}C"
            sendTabAndAdjust("pv12&value0.4", "cvnjly")
        }
        if (!pevSendType.contains("D") && showGGNum >= 10 && allUserEcpm >= 0.5) {
            pevSendType = "${pevSendType}D"
            sendTabAndAdjust("pv10&value0.5", "npysly")
        }
        if (!pevSendType.contains("E") && showGGNum >= 10 && allUserEcpm >= 0.4) {
            pevSendType = "${pevSendType}E"
            sendTabAndAdjust("pv10&value0.4", "p7kjm0")
        }
        if (!pevSendType.contains("F") && showGGNum >= 10 && allUserEcpm >= 0.3) {
            pevSendType = "${pevSendType}F"
            sendTabAndAdjust("pv10&value0.3", "iufenc")
        }
        if (!pevSendType.contains("G") && showGGNum >= 4 && allUserEcpm >= 0.15) {
            pevSendType = "${pevSendType}G"
            sendTabAndAdjust("pv4&value0.15", "mvmk8x")
        }
        if (!pevSendType.contains("H") && showGGNum >= 5 && allUserEcpm >= 0.15) {
            pevSendType = "${pevSendType}H"
            sendTabAndAdjust("pv5&value0.15", "yhed38")
        }
        if (!pevSendType.contains("I") && showGGNum >= 6 && allUserEcpm >= 0.15) {
            pevSendType = "${pevSendType}I"
            sendTabAndAdjust("pv6&value0.15", "ys12f5")
        }
        if (!pevSendType.contains("J") && showGGNum >= 6 && allUserEcpm >= 0.2) {
            pevSendType = "${pevSendType}J"
            sendTabAndAdjust("pv6&value0.2", "5x4yn9")
        }
        if (!pevSendType.contains("K") && showGGNum >= 8 && allUserEcpm >= 0.2) {
            pevSendType = "${pevSendType}K"
            sendTabAndAdjust("pv8&value0.2", "tyotme")
        }
        if (!pevSendType.contains("L") && showGGNum >= 8 && allUserEcpm >= 0.25) {
            pevSendType = "${pevSendType}L"
            sendTabAndAdjust("pv8&value0.25", "v3f0w3")
        }
        // The A1 to A9 and B1 to B4 rules rely on two-character tags. Their substring checks
        // cannot be satisfied by the single letters A or B alone.
        if (!pevSendType.contains("A1") && showGGNum >= 4 && allUserEcpm >= 0.2) {
            pevSendType = "${pevSendType}A1"
            sendTabAndAdjust("pv4&value0.2", "52bv05")
        }
        if (!pevSendType.contains("A2") && showGGNum >= 4 && allUserEcpm >= 0.25) {
            pevSendType = "${pevSendType}A2"
            sendTabAndAdjust("pv4&value0.25", "ey1vlh")
        }
        if (!pevSendType.contains("A3") && showGGNum >= 4 && allUserEcpm >= 0.3) {
            pevSendType = "${pevSendType}A3"
            sendTabAndAdjust("pv4&value0.3", "nsl223")
        }

        if (!pevSendType.contains("A4") && showGGNum >= 6 && allUserEcpm >= 0.3) {
            pevSendType = "${pevSendType}A4"
            sendTabAndAdjust("pv6&value0.3", "nta85h")
        }
        if (!pevSendType.contains("A5") && showGGNum >= 12 && allUserEcpm >= 0.03) {
            pevSendType = "${pevSendType}A5"
            sendTabAndAdjust("pv12&value0.03", "4ol22t")
        }
        if (!pevSendType.contains("A6") && showGGNum >= 12 && allUserEcpm >= 0.04) {
            pevSendType = "${pevSendType}A6"
            sendTabAndAdjust("pv12&value0.04", "e4ua7p")
        }
        if (!pevSendType.contains("A7") && showGGNum >= 12 && allUserEcpm >= 0.05) {
            pevSendType = "${pevSendType}A7"
            sendTabAndAdjust("pv12&value0.05", "4at6ud")
        }
        if (!pevSendType.contains("A8") && showGGNum >= 10 && allUserEcpm >= 0.025) {
            pevSendType = "${pevSendType}A8"
            sendTabAndAdjust("pv10&value0.025", "2r3erk")
        }
        if (!pevSendType.contains("A9") && showGGNum >= 10 && allUserEcpm >= 0.03) {
            pevSendType = "${pevSendType}A9"
            sendTabAndAdjust("pv10&value0.03", "92xcwj")
        }
        if (!pevSendType.contains("B1") && showGGNum >= 10 && allUserEcpm >= 0.04) {
            pevSendType = "${pevSendType}B1"
            sendTabAndAdjust("pv10&value0.04", "gnie8g")
        }

        if (!pevSendType.contains("B2") && showGGNum >= 8 && allUserEcpm >= 0.025) {
            pevSendType = "${pevSendType}B2"
            sendTabAndAdjust("pv8&value0.025", "s3r3rf")
        }

        if (!pevSendType.contains("B3") && showGGNum >= 8 && allUserEcpm >= 0.03) {
            pevSendType = "${pevSendType}B3"
            sendTabAndAdjust("pv8&value0.03", "jnhw5f")
        }
        if (!pevSendType.contains("B4") && showGGNum >= 8 && allUserEcpm >= 0.035) {
            pevSendType = "${pevSendType}B4"
            sendTabAndAdjust("pv8&value0.035", "zarjk1")
        }

        // The updated tag list is stored only after every rule has been checked.
        MySpUtils.pevSendType = pevSendType

    }

    /**
     * Runs for every ad format within the 24-hour window. Once the stored value reaches 0.01, it
     * is cleared and a USD revenue event is sent to Adjust with this call's revenue, not the
     * stored total.
     */
    fun sendPv20Msg(reve: Double) {
        val installcTime = MySpUtils.installcTime
        if (System.currentTimeMillis() - installcTime > 24 * 60 * 60 * 1000L) {
            return
        }
        MySpUtils.sendUser001Ecpm = reve
        if (MySpUtils.sendUser001Ecpm >= 0.01) {
            MySpUtils.clearSendUser001Ecpm()
            val adjustEvent = AdjustEvent("e5oehn")
            adjustEvent.setRevenue(reve, "USD")
            Adjust.trackEvent(adjustEvent)
        }
    }

    /**
     * Each milestone produces two reports: a "user_value" event on the point API with action=msg,
     * and an Adjust event whose token is msg2.
     */
    fun sendTabAndAdjust(msg: String, msg2: String) {
        sendPointShort("user_value", "action", msg)
        Adjust.trackEvent(AdjustEvent(msg2))
    }

    /*广告加载sendAdResPointShort */
    fun sendAdResPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4: Float,
    ) {
        // Load-response event. value4 is the load time, and it stays a Float in the map.
        val param = mutableMapOf<String, Any>()
        param["torrance>position"] = value1sr
        param["torrance>format"] = value2sr
        param["torrance>placement_id"] = value3sr
        param["torrance>load_time"] = value4
        param["torrance>ad_mediation"] = adType
        launchInshort(appCommonShort("ad_response") { putAll(param) })
    }

    /**
     * The request event loads adType and the ad_wait flag lazily, as the show event does, before
     * building its fields.
     */
    fun sendAdReqPointShort(value1sr: String, value2sr: String, value3sr: String) {
        if (adType.isEmpty()){
            adType = MySpUtils.pointAdType
        }
        if (ad_wait_config.isEmpty()){
            if (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config != null) {
                ad_wait_config = (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config ?: false).toString()
            }
        }
        var adwaitget = ad_wait_config
        if (adwaitget.isEmpty()) {
            adwaitget = "false"
        }
        val param = mutableMapOf<String, Any>()
        param["torrance>position"] = value1sr
        param["torrance>format"] = value2sr
        param["torrance>placement_id"] = value3sr
        param["torrance>adwait_ab"] = adwaitget
        param["torrance>ad_mediation"] = adType
        launchInshort(appCommonShort("ad_request") { putAll(param) })
    }

    fun sendAdClickPointShort(value1sr: String,
                             value2sr: String,
                             value3sr: String,
                             value4sr: String,
                             value5sr: String,
                              ad_first: String?
                         ) {
        // Sets the shared MyApplication flag before sending the click. The flag is never cleared
        // in this file.
        MyApplication.isToTingNoToWelc = true
        val param = mutableMapOf<String, Any>()
        param["torrance>position"] = value1sr
        param["torrance>ad_source"] = getUnifiedName(value3sr)
        param["torrance>placement_id"] = value4sr
        param["torrance>format"] = value2sr
        param["torrance>unit_id"] = value5sr
        param["torrance>ad_mediation"] = adType
        if (!ad_first.isNullOrEmpty()){
            param["ad_first"] = ad_first
        }
        launchInshort(appCommonShort("ad_click") { putAll(param) })
    }

    fun sendAdFirstPointShort(
        ecpm: Double,
        ad_source: String,
        ad_format: String,
    ){
        var ecpmD: Double = 0.0
        try {
            ecpmD = String.format("%.6f", ecpm).toDouble()
        }catch (e:java.lang.Exception){
            ecpmD = ecpm
        }
        val param = mutableMapOf<String, Any>()
        param["torrance>ecpm"] = ecpmD
        param["torrance>ad_source"] = getUnifiedName(ad_source)
        param["torrance>ad_format"] = ad_format
        launchInshort(appCommonShort("first_ads") { putAll(param) })
    }

    /**
     * Matches sendAdResPointShort but reports under "novels_ad_response".
     */
    fun sendNovelAdResPointShort(value1sr: String, value2sr: String, value3sr: String, value4: Float) {
        val param = mutableMapOf<String, Any>()
        param["torrance>position"] = value1sr
        param["torrance>format"] = value2sr
        param["torrance>placement_id"] = value3sr
        param["torrance>load_time"] = value4
        param["torrance>ad_mediation"] = adType
        launchInshort(appCommonShort("novels_ad_response") { putAll(param) })
    }

    /**
     * Novel show event. Unlike sendAdShowPointShort, it skips the milestone counters and install
     * time, yet sends under the same "ad_show" event name.
     */
    fun sendNovelAdShowPointShort(
        value1sr: String,
        value2sr: String,
        value3sr: String,
        value4sr: String,
        value5sr: String,
        ecpm: Double,
        revenue: Double,
        wait_time: Float,
        waterfallIndex: Int
    ) {
        if (ad_wait_config.isEmpty()){
            if (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config != null) {
                ad_wait_config = (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config ?: false).toString()
            }
        }
        var adwaitget = ad_wait_config
        if (adwaitget.isEmpty()) {
            adwaitget = "false"
        }
        val param = mutableMapOf<String, Any>(
            "torrance>position" to value1sr,
            "torrance>ad_source" to getUnifiedName(value3sr),
            "torrance>placement_id" to value4sr,
            "torrance>format" to value2sr,
            "torrance>unit_id" to value5sr,
            "torrance>revenue" to revenue,
            "torrance>ecpm" to ecpm,
            "torrance>wait_time" to wait_time,
            "torrance>waterfallIndex" to waterfallIndex,
            "torrance>adwait_ab" to adwaitget,
            "torrance>ad_mediation" to adType
        )
        launchInshort(appCommonShort("ad_show") { putAll(param) })
    }

    /**
     * Novel click also sets MyApplication.isToTingNoToWelc, and reports under "novels_ad_click"
     * with no ad_first field.
     */
    fun sendNovelAdClickPointShort(value1sr: String,
                                value2sr: String,
                                value3sr: String,
                                value4sr: String,
                                value5sr: String,) {
        MyApplication.isToTingNoToWelc = true
        val param = mutableMapOf<String, Any>()
        param["torrance>position"] = value1sr
        param["torrance>ad_source"] = getUnifiedName(value3sr)
        param["torrance>placement_id"] = value4sr
        param["torrance>format"] = value2sr
        param["torrance>unit_id"] = value5sr
        param["torrance>ad_mediation"] = adType
        launchInshort(appCommonShort("novels_ad_click") { putAll(param) })
    }

    /**
     * Reports "maxload_time" and has no ad_mediation field. The header's micro_ab still carries
     * the ad type.
     */
    fun sendAdMaxResPointShort(value1sr: String, value2sr: String, value3sr: String, value4: Float) {
        val param = mutableMapOf<String, Any>()
        param["torrance>position"] = value1sr
        param["torrance>format"] = value2sr
        param["torrance>placement_id"] = value3sr
        param["torrance>maxload_time"] = value4
        launchInshort(appCommonShort("ad_max_response") { putAll(param) })
    }

    /**
     * Loads adType so the header's micro_ab is filled. The event's own fields are only position
     * and usertype.
     */
    fun sendAdLocation(value1sr: String) {
        if (adType.isEmpty()){
            adType = MySpUtils.pointAdType
        }
        val param = mutableMapOf<String, Any>()
        param["torrance>position"] = value1sr
        param["torrance>usertype"] = userType
        launchInshort(appCommonShort("ad_scene") { putAll(param) })
    }

    /**
     * Resends header values explicitly; they overwrite the identical header keys. Any exception,
     * including from storage access, is swallowed, so the event is then not sent.
     */
    fun sendSxPointShort() {
        try {
            if (adType.isEmpty()){
                adType = MySpUtils.pointAdType
            }
            var adTyp = adType
            if (adTyp.isEmpty()) {
                adTyp = MyApplication.adType
            }
            if (marker.isEmpty()){
                marker = MySpUtils.cOnfigBean?.marker ?: ""
            }
            var marke = marker
            if (marke.isEmpty()) {
                marke = "default"
            }
            if (ad_wait_config.isEmpty()){
                if (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config != null) {
                    ad_wait_config = (MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config ?: false).toString()
                }
            }
            var adwaitget = ad_wait_config
            if (adwaitget.isEmpty()) {
                adwaitget = "false"
            }
            // Once reqstQxTime is positive, only the stored first marker is reported, even if
            // empty. Before that, the current marker field is stored as the first marker if none
            // exists yet. An empty marker leaves it unset, so it is retried later.
            val markerFirst = if (MySpUtils.reqstQxTime > 0) {
                val markerFir = MySpUtils.firstMark
                if (markerFir.isEmpty()) "" else markerFir
            } else {
                var markerFir = MySpUtils.firstMark
                if (markerFir.isEmpty()) {
                    markerFir = marker
                    MySpUtils.firstMark = markerFir
                }
                markerFir
            }
            val param = mutableMapOf<String, Any>()
            param["torrance>micro_ab"] = adTyp.toString()
            param["torrance>marker"] = marke.toString()
            param["torrance>Maxarpu_ab"] = adwaitget.toString()
            param["torrance>marker_first"] = markerFirst.toString()
            launchInshort(appCommonShort("custom") { putAll(param) })
        }catch (_: Exception){

        }
    }

    /**
     * Set by the Firebase subscription callbacks, so it stays false until a subscription attempt
     * completes.
     */
    var isTopicSuc = false

    /**
     * A failed subscription is retried once. The event reports "suc" or "err" from whichever
     * attempt is last, and neither attempt ever throws into the caller.
     */
    fun initFirTopic() {
        try {
            Firebase.messaging.subscribeToTopic(MyApplication.fir_topic)
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful){
                        // 订阅失败时重试一次
                        Firebase.messaging.subscribeToTopic(MyApplication.fir_topic)
                            .addOnCompleteListener { task2 ->
                                if (!task2.isSuccessful){
                                    isTopicSuc = false
                                    var desc = task2.exception.toString()
                                    // Error text longer than 30 characters is replaced with the
                                    // literal "null", so err_msg stays short.
                                    if (desc.length > 30){
                                        desc = "null"
                                    }
                                    sendPointShort("fcm_state", "action", "err","err_msg", desc, "is_back", CacheData.isHt_short.toString())
                                }else{
                                    isTopicSuc = true
                                    sendPointShort("fcm_state", "action", "suc","err_msg", "", "is_back", CacheData.isHt_short.toString())
                                }
                            }
                    }else{
                        isTopicSuc = true
                        sendPointShort("fcm_state", "action", "suc","err_msg", "", "is_back", CacheData.isHt_short.toString())
                    }
                }
        } catch (e: Exception) {
        }
    }

    fun sendAcPotion(typ: String, code: Int) {
        // The first event of a type is sent and handed to eventToday. A repeat is sent again only
        // if typ is a substring of the listed names. That substring check also matches fragments
        // such as "ep2".
        if (!MySpUtils.eventToday.contains(typ)) {
            MySpUtils.eventToday = typ
            sendPointShort("deepth", "number", "$code", "action", typ)
        } else {
            if ("ep2_done,ep6_done,ep20_done,ep50_done,drama5_show,drama2_show".contains(typ)){
                sendPointShort("deepth", "number", "$code", "action", typ)
            }
        }
    }

    /**
     * Stores the Adjust value used as "torrance>reffer" in every later header.
     */
    fun setAdjustShortMSg(adjust11: String) {
        adjustshort = adjust11
    }

    fun setGaidShortMsg(gaid11: String) {
        gaidshort = gaid11
    }

    /**
     * Stores both values in fields. Neither is added to any map built in this file.
     */
    fun setGoogleShortMsg(match11: String, google11: String) {
        matchshort = match11
        googleshort = google11
    }

    /*首次定义*/
    fun installSendShort(
        refshort:String         ,
        installVersion:String        ,
        refClickTimeshort:Long      ,
        refInstallTimeshort:Long    ,
        refClickServerTimeshort:Long ,
        refInstallServerTimeshort:Long ,
        userAgent12:String            ,
    ): Flow<Any>{
        // Install payload. These keys are applied after the header, so "compote" is set to
        // "premise" here. "hosiery" reads "build/" with an empty id if initDeviceMsg has not run
        // yet.
        val initParams: MutableMap<String, Any> = mutableMapOf()
        initParams["hosiery"] = "build/$buildId"
        initParams["punster"] = refshort
        initParams["atlantic"] = installVersion
        initParams["preachy"] = userAgent12
        initParams["autopsy"] = "cloister"
        initParams["fiery"] = refClickTimeshort
        initParams["bandstop"] = refInstallTimeshort
        initParams["pall"] = refClickServerTimeshort
        initParams["grind"] = refInstallServerTimeshort
        // Install and update times come from the shared app context returned by Utils.getApp().
        initParams["salesian"] = getInstallTimeShort(Utils.getApp())
        initParams["onrush"] = getUpdateTimeShort(Utils.getApp())
        initParams["compote"] = "premise"

        val params : Map<String, Any> = setParamsshort { putAll(initParams) }
        // Returns a cold flow. Nothing is sent until the caller collects it, and a failed request
        // ends the flow without emitting.
        return collectInshort(params)
    }
}
