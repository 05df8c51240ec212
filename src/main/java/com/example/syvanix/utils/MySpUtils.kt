/*
 * Persists app state in two SharedPreferences files and offers typed getter and setter pairs over
 * them. Almost every key lives in spShort; oldSp is read only for the language value. Objects and
 * lists are stored as JSON through the shared Gson, and their getters catch parse errors and fall
 * back to null, an empty collection or a default bean. initSp must run first: until then both
 * fields are null, so setters silently do nothing and getters return their defaults. Several
 * entries are scoped to a day: they store the string from getTodayDataMsg next to a value and are
 * reset when that string changes.
 */
package com.example.syvanix.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.example.syvanix.bean.firebaseConfig.AdLtvTopConfig
import com.example.syvanix.bean.firebaseConfig.AdhyperConfig
import com.example.syvanix.bean.firebaseConfig.AdmobAdConfig
import com.example.syvanix.bean.firebaseConfig.AppUpdateConfig
import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.bean.firebaseConfig.GiftConfig
import com.example.syvanix.bean.firebaseConfig.LocalNotifyConfigBean
import com.example.syvanix.bean.firebaseConfig.PangleBindConfig
import com.example.syvanix.bean.firebaseConfig.PinConfig
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.bean.notify.LocalNotifyVideoBean
import com.example.syvanix.bean.notify.NotifyBean
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.bean.novel.NovelSetBean
import com.example.syvanix.bean.saveConfig.AdLocSaveBean
import com.example.syvanix.bean.saveConfig.DeviceMsgBean
import com.example.syvanix.bean.saveConfig.Gg25SaveBean
import com.example.syvanix.bean.saveConfig.JlAprBean
import com.example.syvanix.bean.subscribe.GoogleUserInfo
import com.example.syvanix.bean.subscribe.LoginUserInfo
import com.example.syvanix.bean.video.SpVideoShowBsBean
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.novel.NovelUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.tryDouble
import com.example.syvanix.utils.videoPlay.tryInt
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 保存的類
 */
object MySpUtils {

    //data12
    var spShort: SharedPreferences? = null

    //data
    var oldSp: SharedPreferences? = null
    /**
     * Shared by every JSON read and write in this object, so stored keys follow its default field
     * naming.
     */
    var jsons: Gson = Gson()

    /**
     * Must be called before any other method here; calls made earlier are not queued and are
     * simply lost.
     */
    fun initSp(context: Context) {
        // Backs nearly every key in this object.
        spShort = context.getSharedPreferences("data12", Context.MODE_PRIVATE)
        // Only getLagueType reads from this file here.
        oldSp = context.getSharedPreferences("data", Context.MODE_PRIVATE)
    }

    fun saveTopic(topic: String) {
        // The Kotlin apply block only stages the put on the editor; the trailing commit() then
        // writes it synchronously and its boolean result is ignored. Setters below repeat this
        // shape, some ending in apply() for an asynchronous write instead.
        spShort?.edit()?.apply {
            putString("saveTopic", topic)
        }?.commit()
    }

    fun getTopic(): String {
        // Gives "" when nothing was saved or initSp has not run.
        return spShort?.getString("saveTopic", "") ?: ""
    }

    fun setWindowUIType(type: Int) {
        spShort?.edit()?.apply {
            putInt("setWindowUIType", type)
        }?.commit()
    }

    fun getWindowUIType(): Int {
        return 0
    }

    /**
     * 记录广告获取的类型
     * */

    fun setAdType(type: String) {
        spShort?.edit()?.apply {
            putString("setAdType", type)
        }?.commit()
    }

    /**
     * 获取广告获取的类型
     * */
    fun getPointAdType(): String {
        // A non-empty ad_platform_switch in the cached ConfigBean always wins over the locally
        // saved type. For example, with config "x" and saved "y" this returns "x"; with the
        // config, its ad_command or the switch null or "", it returns "y".
        val confBean = getCOnfigBean()
        val adPlatformSwitch = confBean?.ad_command?.ad_platform_switch
        if (!adPlatformSwitch.isNullOrEmpty()) {
            return adPlatformSwitch
        } else {
            return getAdType()
        }
    }

    /**
     * 获取广告获取的类型
     * */
    fun getAdType(): String {
        // Gives "" when setAdType was never called.
        return spShort?.getString("setAdType", "") ?: ""
    }

    /**
     * 存用户信息
     * */
    fun initUserInfo(bean: GoogleUserInfo?) {
        // A null bean leaves any saved user in place; clearUserInfo is the way to erase it.
        if (bean == null) {
            return
        }
        // Uses apply(), so the write happens asynchronously, unlike most setters here.
        spShort?.edit()?.apply {
            putString("setUserInfo", jsons.toJson(bean))
        }?.apply()

    }


    /**
     * 获取用户信息
     * */

    fun getUserInfo(): GoogleUserInfo? {

        // An empty value, whether never saved or cleared, returns null without reaching Gson;
        // malformed JSON also yields null.
        val data = spShort?.getString("setUserInfo", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                val bean = jsons.fromJson(data, GoogleUserInfo::class.java)
                return bean
            } catch (e: Exception) {
                return null
            }
        } else {
            return null
        }
    }

    /**
     * 清除用户信息
     * */
    fun clearUserInfo() {
        // Clears by storing "" rather than removing the key, which getUserInfo treats as no user.
        spShort?.edit()?.apply {
            putString("setUserInfo", "")
        }?.apply()
    }


    /**
     * 存登录用户信息
     * */
    fun setLoginUser(bean: LoginUserInfo?) {
        // Passing null stores "", which getLoginUser then reads back as null.
        if (bean == null) {
            spShort?.edit()?.apply {
                putString("getLoginUser", "")
            }?.commit()
        } else {
            spShort?.edit()?.apply {
                putString("getLoginUser", jsons.toJson(bean))
            }?.commit()
        }

    }


    fun getLoginUser(): LoginUserInfo? {
        try {
            // There is no emptiness check here: an empty string goes straight to Gson, which
            // returns null for empty input, and any parse exception also gives null.
            val data = spShort?.getString("getLoginUser", "") ?: ""
            return jsons.fromJson(data, LoginUserInfo::class.java)
        } catch (e: Exception) {
            return null
        }

    }

    /***
     * 是否第一次进入app
     */
    fun setFirstShowGG() {
        // Writes false once; the getter defaults to true, so it reads true only until this is
        // first called.
        spShort?.edit()?.apply {
            putBoolean("setFirstShowGG", false)
        }?.commit()
    }

    fun isFirstShowGG(): Boolean {
        // true until setFirstShowGG has run.
        return spShort?.getBoolean("setFirstShowGG", true) ?: true
    }


    /***
     * 安装时间
     */
    fun setInstallcTime() {
        spShort?.edit()?.apply {
            // Each call overwrites the previous value with the current epoch milliseconds.
            putLong("setInstallcTime", System.currentTimeMillis())
        }?.commit()
    }

    fun getInstallcTime(): Long {
        // 0 means no time was recorded.
        return spShort?.getLong("setInstallcTime", 0L) ?: 0L
    }

    fun setFirstShowVipZkTime(time: Long) {
        spShort?.edit()?.apply {
            putLong("setFirstShowVipZkTime", time)
        }?.commit()
    }

    fun getFirstShowVipZkTime(): Long {
        // 0 means no time was stored.
        return spShort?.getLong("setFirstShowVipZkTime", 0L) ?: 0L
    }


    /**
     * 获取配置
     */
    fun putCOnfigBean(msg: ConfigBean) {
        spShort?.edit()?.apply {
            // The whole bean replaces the previous snapshot; getPointAdType reads its ad_command
            // from here.
            putString("getCOnfigBean", jsons.toJson(msg))
        }?.commit()
    }

    fun getCOnfigBean(): ConfigBean? {
        try {
            val data = spShort?.getString("getCOnfigBean", "") ?: ""
            // Empty data yields null through Gson, as does any parse error.
            return jsons.fromJson(data, ConfigBean::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 获取广告id配置
     */
    fun setAdmobAdConfig(msg: AdmobAdConfig) {
        spShort?.edit()?.apply {
            // This single entry feeds the four trimmed id getters further down.
            putString("admob_adid", jsons.toJson(msg))
        }?.commit()
    }

    fun getAdmobAdConfig(): AdmobAdConfig? {
        try {
            val data = spShort?.getString("admob_adid", "") ?: ""
            // Parses afresh on every call; nothing is cached in memory.
            return jsons.fromJson(data, AdmobAdConfig::class.java)
        } catch (e: Exception) {
            return null
        }
    }
    /**
     * 获取抖音广告id配置
     */
    fun setPangleAdConfig(msg: PangleBindConfig) {
        spShort?.edit()?.apply {
            putString("setPangleAdConfig", jsons.toJson(msg))
        }?.commit()
    }

    fun getPangleAdConfig(): PangleBindConfig? {
        try {
            val data = spShort?.getString("setPangleAdConfig", "") ?: ""
            // null when unset or unparseable.
            return jsons.fromJson(data, PangleBindConfig::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    fun putVideoSetCOnfigBean(msg: VideoSetConfigBean) {
        spShort?.edit()?.apply {
            // Replaces the previous snapshot in full.
            putString("getVideoSetCOnfigBean", jsons.toJson(msg))
        }?.commit()
    }

    fun getVideoSetCOnfigBean(): VideoSetConfigBean? {
        try {
            val data = spShort?.getString("getVideoSetCOnfigBean", "") ?: ""
            // null when unset or unparseable.
            return jsons.fromJson(data, VideoSetConfigBean::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /***
     * 推送配置参数
     */
    fun setLocalNotifyConfig(msg: LocalNotifyConfigBean) {
        spShort?.edit()?.apply {
            // Replaces the previous snapshot in full.
            putString("getLocalNotifyConfig", jsons.toJson(msg))
        }?.commit()
    }

    fun getLocalNotifyConfig(): LocalNotifyConfigBean? {
        try {
            val data = spShort?.getString("getLocalNotifyConfig", "") ?: ""
            // null when unset or unparseable.
            return jsons.fromJson(data, LocalNotifyConfigBean::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    fun setAppUpdateConfig(config: AppUpdateConfig) {
        spShort?.edit()?.apply {
            // Stored under "update_config", a key that does not follow the method-name pattern
            // used elsewhere.
            putString("update_config", jsons.toJson(config))
        }?.commit()
    }

    fun getAppUpdateConfig(): AppUpdateConfig? {
        try {
            val data = spShort?.getString("update_config", "") ?: ""
            // null when unset or unparseable.
            return jsons.fromJson(data, AppUpdateConfig::class.java)
        } catch (e: Exception) {
            return null
        }
    }


    fun getAdmobOpenColdId(): String? {
        // Trims the id and maps null, "" or whitespace-only to null so callers test a single case.
        // For example " abc " returns "abc" and "  " returns null.
        var msg = getAdmobAdConfig()?.cold_splash?.trim()
        if (msg.isNullOrEmpty()) {
            return null
        } else {
            return msg
        }
    }
    fun getAdmobOpenHotId(): String? {
        // Same trim-and-null rule, applied to hot_splash.
        var msg = getAdmobAdConfig()?.hot_splash?.trim()
        if (msg.isNullOrEmpty()) {
            return null
        } else {
            return msg
        }
    }
    fun getAdmobUnlockDramaId(): String? {
        // Same trim-and-null rule, applied to unlock_drama.
        var msg = getAdmobAdConfig()?.unlock_drama?.trim()
        if (msg.isNullOrEmpty()) {
            return null
        } else {
            return msg
        }
    }
    fun getAdmobIntBackDramaId(): String? {
        // Same trim-and-null rule, applied to drama_back.
        var msg = getAdmobAdConfig()?.drama_back?.trim()
        if (msg.isNullOrEmpty()) {
            return null
        } else {
            return msg
        }
    }
    /**
     * 广告ltv配置
     */
    fun setAdLvtConfig(msg: AdLtvTopConfig) {
        // The in-memory field on AnalysisShorft is updated before persisting, so it changes even
        // when spShort is still null.
        AnalysisShorft.adLtvTopConfig = msg
        spShort?.edit()?.apply {
            putString("getAdLvtConfig", jsons.toJson(msg))
        }?.commit()
    }

    fun getAdLvtConfig(): AdLtvTopConfig? {
        try {
            // Reads only the persisted copy, not the AnalysisShorft field.
            val data = spShort?.getString("getAdLvtConfig", "") ?: ""
            return jsons.fromJson(data, AdLtvTopConfig::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /***
     * 获取adjust校验参数
     */
    fun setAdjustShortMsg(msg: String) {
        spShort?.edit()?.apply {
            // The string is stored verbatim; the getter returns "" when unset.
            putString("getAdjustShortMsg", msg)
        }?.commit()
    }

    fun getAdjustShortMsg(): String {
        return spShort?.getString("getAdjustShortMsg", "") ?: ""
    }

    /***
     * 获取Google校验参数
     */
    fun setGoogleShortMSg(msg: String) {
        spShort?.edit()?.apply {
            // The string is stored verbatim; the getter returns "" when unset.
            putString("getGoogleShortMsg", msg)
        }?.commit()
    }

    fun getGoogleShortMsg(): String {
        return spShort?.getString("getGoogleShortMsg", "") ?: ""
    }

    /***
     * 获取gaid校验参数
     */
    fun setGaidShortMsg(msg: String) {
        spShort?.edit()?.apply {
            // The string is stored verbatim; the getter returns "" when unset.
            putString("getGaidShortMsg", msg)
        }?.commit()
    }

    fun getGaidShortMsg(): String {
        return spShort?.getString("getGaidShortMsg", "") ?: ""
    }

    /***
     * 获取cloak校验参数
     */
    fun setCloakShortMsg(msg: String) {
        spShort?.edit()?.apply {
            // The string is stored verbatim; the getter returns "" when unset.
            putString("getCloakShortMsg", msg)
        }?.commit()
    }

    fun getCloakShortMsg(): String {
        return spShort?.getString("getCloakShortMsg", "") ?: ""
    }

    /**
     * 获取 上下架校验参数
     * */
    fun setBuyerShortMsg(msg: Boolean) {
        spShort?.edit()?.apply {
            // The getter defaults to false when nothing was stored.
            putBoolean("getBuyerShortMsg", msg)
        }?.commit()
    }

    fun getBuyerShortMsg(): Boolean {
        return spShort?.getBoolean("getBuyerShortMsg", false) ?: false
    }

    /***
     * 获取 自定义参数
     */
    fun setMatchShortMsg(msg: String) {
        spShort?.edit()?.apply {
            // The string is stored verbatim; the getter returns "" when unset.
            putString("getMatchShortMsg", msg)
        }?.commit()
    }

    fun getMatchShortMsg(): String {
        return spShort?.getString("getMatchShortMsg", "") ?: ""
    }


    /**
     * 首页记录播放一半的
     */
    fun setHomePlayOver(id: Long) {
        spShort?.edit()?.apply {
            // Appends ",id" to the current value, so the string starts with a comma and duplicates
            // are kept. For example, starting from "", ids 5 then 7 give ",5,7". The read happens
            // before the commit, so it sees the last committed value.
            val str = getHomePlayOver()
            putString("setHomePlayOver", "$str,$id")
        }?.commit()
    }

    fun getHomePlayOver(): String {
        // Raw comma string; callers split it themselves.
        return spShort?.getString("setHomePlayOver", "") ?: ""
    }

    fun clearHomePlayOver() {
        spShort?.edit()?.apply {
            // Resets to "" rather than removing the key.
            putString("setHomePlayOver", "")
        }?.commit()
    }


    /**
     * 看片id列表
     */
    fun setSeeVideoIdList(id: Long) {
        try {
            // An id already present returns early, before the skip flag below is examined.
            val list = getSeeVideoIdList()
            if (list.contains(id)) {
                return
            }
            val videoDataUtils = VideoDataUtils
            // noSaveId works as a one-shot skip: when it is set, this call clears it and saves
            // nothing, so only one new id is dropped.
            if (videoDataUtils.noSaveId) {
                videoDataUtils.noSaveId = false
                return
            }
            list.add(id)
            spShort?.edit()?.apply {
                // The full list is re-serialized on each new id.
                putString("setSeeVideoIdList", jsons.toJson(list))
            }?.commit()
        } catch (e: Exception) {
        }

    }

    fun getSeeVideoIdList(): ArrayList<Long> {
        // A fresh mutable list on every call; it stays empty on empty or unparseable data, so
        // callers can modify it and write it back.
        val list = arrayListOf<Long>()
        val data = spShort?.getString("setSeeVideoIdList", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                list.addAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<List<Long>>() {}.type
                    )
                )
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * 去掉看片
     */
    fun removeSeeVideoIdList(id: Long) {
        val list = getSeeVideoIdList()
        // Skips the write when the id is absent.
        if (!list.contains(id)) {
            return
        }
        // Because the list holds Long values, this removes the element equal to id, not the item
        // at an index.
        list.remove(id)
        spShort?.edit()?.apply {
            putString("setSeeVideoIdList", jsons.toJson(list))
        }?.commit()
    }

    /**
     * 投放时间
     */
    fun setInstallData() {
        spShort?.edit()?.apply {
            // Stores today's yyyy-MM-dd string and overwrites any earlier one.
            putString("setInstallData", getTodayDataMsg())
        }?.commit()
    }

    fun getInstallData(): String {
        return spShort?.getString("setInstallData", "") ?: ""
    }


    /**
     * 选择的类型
     */
    fun setChooseType(type: List<Int>) {
        spShort?.edit()?.apply {

            // The key is "setChooseTypeNew"; getChooseType reads the same key.
            putString("setChooseTypeNew", jsons.toJson(type))
        }?.commit()
    }

    fun getChooseType(): List<Int> {
        val list = arrayListOf<Int>()
        val data = spShort?.getString("setChooseTypeNew", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                // Returns Gson's list as is; empty data or a parse failure falls through to the
                // empty list below.
                return jsons.fromJson(
                    data,
                    object : TypeToken<List<Int>>() {}.type
                )
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * 获取搜索的历史
     */
    fun setSearchHistKey(type: List<String>) {
        spShort?.edit()?.apply {
            putString("setSearchHistKey", jsons.toJson(type))
        }?.commit()
    }

    fun getSearchHistKey(): List<String> {
        var list: ArrayList<String> = arrayListOf()
        val data = spShort?.getString("setSearchHistKey", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                // The parsed list replaces the default; on failure the empty default is returned.
                list = jsons.fromJson(
                    data,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * 本地推送ywId
     */
    fun setLocalYwIdList(mapList: Map<Long, String>) {
        spShort?.edit()?.apply {
            // Gson writes the Long map keys as JSON object keys, and the TypeToken in the getter
            // converts them back to Long.
            putString("setLocalYwIdList", jsons.toJson(mapList))
        }?.commit()
    }

    fun getLocalYwIdList(): MutableMap<Long, String> {
        val list = mutableMapOf<Long, String>()
        val data = spShort?.getString("setLocalYwIdList", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                // Merged into a fresh map, so the caller gets a mutable copy even on failure.
                list.putAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<MutableMap<Long, String>>() {}.type
                    )
                )
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * 记录本地推送的视频id
     */
    fun setLocalNotifyList(list: List<LocalNotifyVideoBean>) {
        spShort?.edit()?.apply {
            // The whole list replaces the previous one.
            putString("setLocalNotifyList", jsons.toJson(list))
        }?.commit()
    }

    fun getLocalNotifyList(): List<LocalNotifyVideoBean> {
        val list = arrayListOf<LocalNotifyVideoBean>()
        try {
            // The read and the parse share one try, so any failure returns the empty list.
            val data = spShort?.getString("setLocalNotifyList", "") ?: ""

            if (data.isNotEmpty()) {
                list.addAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<MutableList<LocalNotifyVideoBean>>() {}.type
                    )
                )
            }
        } catch (e: Exception) {
        }
        return list
    }

    /**
     * 记录推送列表
     */
    fun setNotifyList(list: List<NotifyBean>) {
        spShort?.edit()?.apply {
            // Stored under "setNotifList"; getNotifyList reads the same key.
            putString("setNotifList", jsons.toJson(list))
        }?.commit()
    }

    fun getNotifyList(): List<NotifyBean> {
        val list = arrayListOf<NotifyBean>()
        try {
            // The read and the parse share one try, so any failure returns the empty list.
            val data = spShort?.getString("setNotifList", "") ?: ""
            if (data.isNotEmpty()) {
                list.addAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<MutableList<NotifyBean>>() {}.type
                    )
                )
            }
        } catch (e: Exception) {
        }
        return list
    }

    /**
     * 记录推送的小说列表
     */
    fun setNotifyNovelList(list: List<BookListRes.BookInfo>) {
        spShort?.edit()?.apply {
            // The whole list replaces the previous one.
            putString("setNotifyNovelList", jsons.toJson(list))
        }?.commit()
    }

    fun getNotifyNovelList(): List<BookListRes.BookInfo> {
        val list = arrayListOf<BookListRes.BookInfo>()
        val data = spShort?.getString("setNotifyNovelList", "") ?: ""
        // Empty data skips parsing; a parse failure leaves the list empty.
        if (data.isNotEmpty()) {
            try {
                list.addAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<MutableList<BookListRes.BookInfo>>() {}.type
                    )
                )
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * 是否是第一次进app
     */


    fun setIsFirstToTjFlase() {
        spShort?.edit()?.apply {
            // A one-way flag: once false, no method here sets it back to true.
            putBoolean("setIsFirstToTj", false)
        }?.commit()
    }

    fun getIsFirstToTj(): Boolean {
        // true until setIsFirstToTjFlase has run.
        return spShort?.getBoolean("setIsFirstToTj", true) ?: true
    }

    fun setIsFirstShowTj() {
        spShort?.edit()?.apply {
            // A one-way flag with the same true default as the one above.
            putBoolean("setIsFirstShowTj", false)
        }?.commit()
    }

    fun getIsFirstShowTj(): Boolean {
        return spShort?.getBoolean("setIsFirstShowTj", true) ?: true
    }

    /***
     * 记录已展示通知的视频id
     */
    fun setSeeNotifyBeab(bean: NotifyBean?) {
        // A null bean is ignored and nothing is written.
        if (bean == null) {
            return
        }
        val list = getSeeNotifyIdList()
        // Records playBean's id, or 0 when playBean or its id is null; there is no de-duplication,
        // so repeated calls append duplicates.
        list.add(bean.playBean?.id ?: 0L)
        spShort?.edit()?.apply {
            putString("setSeeNotifyList2", jsons.toJson(list))
        }?.commit()
    }

    fun clearSeeNotifyBean() {
        // Resets by storing "[]", which the getter parses as an empty list.
        val list = arrayListOf<Long>()
        spShort?.edit()?.apply {
            putString("setSeeNotifyList2", jsons.toJson(list))
        }?.commit()
    }

    fun getSeeNotifyIdList(): MutableList<Long> {
        val list = arrayListOf<Long>()
        try {
            // Any read or parse failure returns an empty mutable list.
            val data = spShort?.getString("setSeeNotifyList2", "") ?: ""
            if (data.isNotEmpty()) {
                list.addAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<MutableList<Long>>() {}.type
                    )
                )
            }
        } catch (e: Exception) {
        }

        return list
    }


    fun setIsRequstQx(ss: Boolean) {
        spShort?.edit()?.apply {
            // Defaults to false when never set.
            putBoolean("setIsRequstQx", ss)
        }?.commit()
    }

    fun getIsRequstQx(): Boolean {
        return spShort?.getBoolean("setIsRequstQx", false) ?: false

    }

    fun setReqstQxTime() {
        spShort?.edit()?.apply {
            // Each call stores the current epoch milliseconds.
            putLong("setReqstQxTime", System.currentTimeMillis())
        }?.commit()
    }

    fun getReqstQxTime(): Long {
        // 0 means no time was stored.
        return spShort?.getLong("setReqstQxTime", 0L) ?: 0L
    }

    /***
     * 记录教程是否展示过
     */
    fun setGuideShow() {
        spShort?.edit()?.apply {
            // Stores true against a default of false; setShowGuide below has the opposite
            // polarity.
            putBoolean("setGuideShow", true)
        }?.commit()
    }

    fun getGuideShow(): Boolean {
        // false until setGuideShow has run.
        return spShort?.getBoolean("setGuideShow", false) ?: false
    }

    fun setShowGuide() {
        // Stores false against a default of true, written with apply().
        spShort?.edit()?.apply {
            putBoolean("setShowGuide", false)
        }?.apply()
    }

    fun getShowGuide(): Boolean {
        // true until setShowGuide has run.
        return spShort?.getBoolean("setShowGuide", true) ?: true
    }

    /***
     * 记录所有用户的ecpm
     */
    fun setAllUserEcpm(ss: Double) {
        // Accumulates a running total kept as a decimal string. For example, a stored 1.5 plus ss
        // = 0.25 writes "1.75".
        spShort?.edit()?.apply {
            val nums = getAllUserEcpm()
            putString("setAllUserEcpm", "${ss + nums}")
        }?.commit()
    }

    fun getAllUserEcpm(): Double {
        return spShort?.getString("setAllUserEcpm", "0")?.toDouble() ?: 0.0

    }

    /**
     * 记录所有用户最近5个广告的金额
     */
    fun setRecently5AdMon(money: Double) {
        try {
            val list = getRecently5AdMonList()
            // Keeps a sliding window of the last five values: below five it appends; at five it
            // drops index 0 first. For example [1,2,3,4,5] plus 6 becomes [2,3,4,5,6].
            if (list.size < 5) {
                list.add(money)
            } else {
                list.removeAt(0)
                list.add(money)
            }
            spShort?.edit()?.apply {
                putString("setRecently5AdMon", jsons.toJson(list))
            }?.commit()
        } catch (e: Exception) {

        }
    }

    fun getRecently5AdMon(): Double {
        // Sum of the current window, or 0.0 when it is empty.
        var sum = 0.0
        for (money in getRecently5AdMonList()) {
            sum += money
        }
        return sum
    }

    fun getRecently5AdMonList(): MutableList<Double> {
        // Any read or parse failure returns an empty mutable list.
        val list = arrayListOf<Double>()
        try {
            val data = spShort?.getString("setRecently5AdMon", "") ?: ""
            if (data.isNotEmpty()) {
                list.addAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<MutableList<Double>>() {}.type
                    )
                )
            }
        } catch (e: Exception) {
        }

        return list
    }

    /**
     * 记录点击的广告的类型
     */
    fun setAdClickFirsMsg(msg: String) {
        // Only an existing bean is updated; unlike setAdShowFirsMsg, no new bean is created here.
        val baseBean = getAdShowFirsOrClickMsg()
        baseBean?.apply {
            // Appends ",msg", so a first click of "a" on an empty value gives ",a".
            this.firstClickType = "${this.firstClickType ?: ""},${msg}"
        }
        spShort?.edit()?.apply {
            putString("setAdShowFirsOrClickMsg", jsons.toJson(baseBean))
        }?.apply()

    }

    /**
     * 记录首次展示的广告的类型
     */
    fun setAdShowFirsMsg(msg: String) {
        // Creates AdLocSaveBean("", "") when nothing is stored, so the first show type becomes
        // ",msg".
        val baseBean = getAdShowFirsOrClickMsg() ?: AdLocSaveBean("", "")
        baseBean?.apply {
            this.firstShowType = "${this.firstShowType ?: ""},${msg}"
        }
        spShort?.edit()?.apply {
            // The same key also holds the click types, so both setters read and rewrite one shared
            // bean.
            putString("setAdShowFirsOrClickMsg", jsons.toJson(baseBean))
        }?.apply()

    }

    fun getAdShowFirsOrClickMsg(): AdLocSaveBean? {
        // Empty data returns null without parsing; bad JSON also returns null.
        val data = spShort?.getString("setAdShowFirsOrClickMsg", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                return jsons.fromJson(data, AdLocSaveBean::class.java)
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * 记录/获取 通知展示的位置
     */
    fun setNotifyShowIndex(bean: Int) {
        spShort?.edit()?.apply {
            // The getter defaults to 0.
            putInt("setNotifyShowIndex", bean)
        }?.commit()
    }

    fun getNotifyShowIndex(): Int {
        return spShort?.getInt("setNotifyShowIndex", 0) ?: 0
    }

    /**
     * 置顶配置
     */
    fun setPinConfig(bean: PinConfig) {
        spShort?.edit()?.apply {
            putString("getPinConfig", jsons.toJson(bean))
        }?.commit()
    }

    fun getPinConfig(): PinConfig {
        try {
            val data = spShort?.getString("getPinConfig", "") ?: ""
            // Unlike the other config getters, a parse exception returns a default PinConfig()
            // instead of null.
            return jsons.fromJson(data, PinConfig::class.java)
        } catch (e: Exception) {
            return PinConfig()
        }
    }

    /**
     * 置顶的位置
     */
    fun setPinIndex(index: Int) {
        spShort?.edit()?.apply {
            putInt("setPinIndex", index)
        }?.commit()
    }

    fun getPinIndex(): Int {
        // -1 means no pin index was saved.
        return spShort?.getInt("setPinIndex", -1) ?: -1
    }

    /***
     * 设置置顶的位置
     */
    fun setPinIndexXY(label: String, position: Float) {
        // The caller-chosen label is used as the key itself, so each label keeps its own float. It
        // is written with apply(), and -1f is returned when missing.
        spShort?.edit()?.apply {
            putFloat(label, position)
        }?.apply()
    }

    fun getPinIndexXY(label: String): Float {
        return spShort?.getFloat(label, -1f) ?: -1f
    }

    /**
     * 记录当日的累计收益
     */
    fun setGoogle25AllRev(beanss: Gg25SaveBean) {
        spShort?.edit()?.apply {
            // Written with apply(); getGoogle25AllRev handles the reset when the day changes.
            putString("setGoogle25AllRev", jsons.toJson(beanss))
        }?.apply()
    }

    fun getGoogle25AllRev(): Gg25SaveBean {
        // Starts from a fresh bean for today with a 0.0 total, replaced below by the parsed one
        // when it is not null.
        var beanss = Gg25SaveBean(getTodayDataMsg(), 0.0, "")
        val data = spShort?.getString("setGoogle25AllRev", "") ?: ""
        try {
            val bean = jsons.fromJson(data, Gg25SaveBean::class.java)
            if (bean != null) {
                beanss = bean
            }

        } catch (e: Exception) {
        }
        val time = getTodayDataMsg()
        // A stored bean without a date just adopts today's date and keeps its total.
        if (beanss.data.isNullOrEmpty()) {
            beanss.data = time
        } else {
            // A bean from another day is reset to today, 0.0 and an empty sendType. For example,
            // yesterday's total of 0.8 comes back as 0.0. The reset is not persisted until
            // setGoogle25AllRev is called.
            if (beanss.data != time) {
                beanss.data = time
                beanss.allNum = 0.0
                beanss.sendType = ""
            }
        }
        return beanss
    }

    fun setGoogel30AllRev(ss: Double) {
        spShort?.edit()?.apply {
            // Stored as the double's string form.
            putString("setGoogel30AllRev", "$ss")
        }?.commit()
    }

    fun getGoogel30AllRev(): Double {
        // The stored string is parsed through tryDouble, with "0" used when nothing is stored.
        return tryDouble(spShort?.getString("setGoogel30AllRev", "0") ?: "0")
    }

    fun setPevSendType(ss: String) {
        spShort?.edit()?.apply {
            // The getter returns "" when unset.
            putString("setPevSendType", ss)
        }?.commit()
    }

    fun getPevSendType(): String {
        return spShort?.getString("setPevSendType", "") ?: ""
    }

    /**
     * 记录来源
     */
    fun setPlayFrom(ss: String) {
        spShort?.edit()?.apply {
            // The getter returns "" when unset.
            putString("setPlayFrom", ss)
        }?.commit()
    }

    fun getPlayFrom(): String {
        return spShort?.getString("setPlayFrom", "") ?: ""
    }

    /**
     * 记录二级分类
     */
    fun setSeeSecondaryType(type: String) {
        spShort?.edit()?.apply {
            // The getter returns "" when unset.
            putString("setSeeSecondaryType", type)
        }?.commit()
    }

    fun getSeeSecondaryType(): String {
        return spShort?.getString("setSeeSecondaryType", "") ?: ""
    }

    /**
     * 首页记录今日日期
     */
    fun setPPToDayData() {
        spShort?.edit()?.apply {
            // Stores today's yyyy-MM-dd string so callers can compare it with getTodayDataMsg.
            putString("setToDayData", getTodayDataMsg())
        }?.commit()
    }

    fun getPPToDayData(): String {
        return spShort?.getString("setToDayData", "") ?: ""
    }

    /**
     * 设置一次deepLink 广告
     */
    fun setIsDeepLinkUser() {
        spShort?.edit()?.apply {
            // A one-way flag; nothing here clears it.
            putBoolean("setIsDeepLinkUser", true)
        }?.commit()
    }

    fun getIsDeepLinkUser(): Boolean {
        return spShort?.getBoolean("setIsDeepLinkUser", false) ?: false
    }

    /**
     * 是否是推量
     */
    fun setIsSendInstallPoint() {
        spShort?.edit()?.apply {
            // A one-way flag; nothing here clears it.
            putBoolean("setIsSendInstallPoint", true)
        }?.commit()
    }

    fun getIsSendInstallPoint(): Boolean {
        return spShort?.getBoolean("setIsSendInstallPoint", false) ?: false
    }

    fun getFeedYdLayoutShow(): Boolean {
        // false until setFeedYdLayoutIsShow has run.
        return spShort?.getBoolean("setFeedYdLayoutShow", false) ?: false
    }

    fun setFeedYdLayoutIsShow() {
        spShort?.edit()?.apply {
            putBoolean("setFeedYdLayoutShow", true)
        }?.commit()
    }

    /**
     * deeplink回调成功的时间戳
     */

    fun getDeeplinkSucTIme(): Long {
        // 0 means no callback time was recorded.
        return spShort?.getLong("setDeeplinkSucTIme", 0L) ?: 0L
    }

    fun setDeeplinkSucTIme() {
        spShort?.edit()?.apply {
            // Each call stores the current epoch milliseconds.
            putLong("setDeeplinkSucTIme", System.currentTimeMillis())
        }?.commit()
    }

    fun setShowTjNotifNum(num: Int) {
        // The count is stored as given; nothing here increments it.
        spShort?.edit()?.apply {
            putInt("setShowTjNotifNum", num)
        }?.commit()
    }

    fun getShowTjNotifNum(): Int {
        return spShort?.getInt("setShowTjNotifNum", 0) ?: 0
    }

    /**
     * 记录sdk初始化失败
     * */

    fun getIsShowExDialog(): Boolean {
        // Defaults to true when never set.
        return spShort?.getBoolean("setIsShowExDialog", true) ?: true
    }

    fun setIsShowExDialog(type:Boolean) {
        spShort?.edit()?.apply {
            // The value is stored as given.
            putBoolean("setIsShowExDialog",type)
        }?.commit()

    }

    fun getFirstMark(): String {
        // The getter returns "" when unset.
        return spShort?.getString("setFirstMark", "") ?: ""
    }

    /***
     * 记录第一次打开app的记录参数
     */
    fun setFirstMark(id: String) {
        spShort?.edit()?.apply {
            // Written with apply(), so the write is asynchronous.
            putString("setFirstMark", id)
        }?.apply()
    }

    /**
     *获取广告过滤数据
     * */
    fun getAdFilterIdList(): List<String> {

        val list = arrayListOf<String>()
        // Empty data or a parse failure returns an empty list.
        val data = spShort?.getString("setAdFilterIdList", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                list.addAll(
                    jsons.fromJson(
                        data,
                        object : TypeToken<MutableList<String>>() {}.type
                    )
                )
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     *记录广告过滤数据
     * */
    fun setAdFilterIdList(list: List<String>) {
        spShort?.edit()?.apply {
            // The whole list replaces the previous one.
            putString("setAdFilterIdList", jsons.toJson(list))
        }?.commit()
    }

    /**
     *看广告 看的时间
     * */
    fun getAdFilterTime(): Long {
        // 0 means no time was stored.
        return spShort?.getLong("setAdFilterTime", 0L) ?: 0L
    }

    /**
     *记录广告过滤的时间
     * */
    fun setAdFilterTime(time: Long) {
        spShort?.edit()?.apply {
            // Stores the caller's time, not the current clock.
            putLong("setAdFilterTime", time)
        }?.commit()
    }

    /**
     * 记录展示tab广告的时间
     */
    fun setShowTabGGTime() {
        spShort?.edit()?.apply {
            // Each call stores the current epoch milliseconds.
            putLong("setShowTabGGTime", System.currentTimeMillis())
        }?.commit()
    }

    fun getShowTabGGTime(): Long {
        // 0 means no time was stored.
        return spShort?.getLong("setShowTabGGTime", 0L) ?: 0L
    }

    /***
     * 存 hyper 广告配置
     */
    fun setAdHyperConfig(bean: AdhyperConfig) {
        spShort?.edit()?.apply {
            // The getter below does not read this key.
            putString("setAdHyperConfig", jsons.toJson(bean))
        }?.commit()
    }

    /***
     * 从远程配置获取 hyper 广告配置
     */
    fun getAdHyperConfig(): AdhyperConfig? {
        try {
            // Read from Firebase Remote Config's "ad_hyper_config" value rather than from spShort.
            // An empty value or any exception yields a default AdhyperConfig(), so this never
            // returns null.
            val data = Firebase.remoteConfig.getString("ad_hyper_config")
            if (data.isNullOrEmpty()) {
                return AdhyperConfig()
            } else {
                return jsons.fromJson(data, AdhyperConfig::class.java)
            }

        } catch (e: Exception) {
            return AdhyperConfig()
        }

    }

    fun getWelcmAdType(): String {
        // The getter returns "" when unset.
        return spShort?.getString("setWelcmAdType", "") ?: ""
    }

    fun setWelcmAdType(type: String) {
        spShort?.edit()?.apply {
            putString("setWelcmAdType", type)
        }?.commit()
    }

    /**
     * 今日事件
     */
    fun setEventToday(eventName: String) {
        val str = getEventToday()
        // Already recorded names return without writing.
        if (str.contains(eventName)) {
            return
        } else {
            // Stored as "date,names", with the names concatenated and no separator. For example,
            // with today D and stored "D,a", adding "b" writes "D,ab". On a new day getEventToday
            // returns "", so the first write becomes "D,b".
            val success = "${getTodayDataMsg()},${str}${eventName}"
            spShort?.edit()?.apply {
                putString("setEventToday", success)
            }?.commit()
        }
    }

    fun getEventToday(): String {
        val todayTime = getTodayDataMsg()
        val eventStr = spShort?.getString("setEventToday", "") ?: ""
        try {
            // Only a stored string containing today's date counts; anything else reads as "".
            if (eventStr.contains(todayTime)) {
                val ss = eventStr.split(",")
                // The part after the comma is returned only when there are exactly two parts, so a
                // name containing a comma makes the whole value read as "".
                if (ss.size == 2) {
                    return ss[1]
                } else {
                    return ""
                }
            } else {
                return ""
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 今日日期 yyyy-MM-dd
     */
    fun getTodayDataMsg(): String {
        // Every day-scoped entry compares this string exactly, so changing the pattern or the
        // locale resets them all. A new SimpleDateFormat is created on each call.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
    }


    /**
     * 记录语言
     */
    fun getLagueType(): String {
        // Read from oldSp under LanguageActivity.KEY_LAU; it is "" when unset.
        return oldSp?.getString(LanguageActivity.KEY_LAU, "") ?: ""
    }


    fun setOkSpinCode(msg: String) {
        spShort?.edit()?.apply {
            // The getter returns "" when unset.
            putString("okspin_code", msg)
        }?.commit()
    }

    fun getOkSpinCode(): String {
        return spShort?.getString("okspin_code", "") ?: ""
    }

    /***
     * 存广告配置
     */
    fun setOkSpinConfig(msg: String) {
        spShort?.edit()?.apply {
            // The raw JSON string is stored as given; both getters below parse it as a GiftConfig.
            putString("okspin_icon", msg)
        }?.commit()
    }

    fun getOkSpinConfig(): List<String>? {
        try {
            val data = spShort?.getString("okspin_icon", "") ?: ""
            // An empty value returns a fixed list of nine codes.
            if (TextUtils.isEmpty(data)) {
                val list = arrayListOf<String>()
                list.add("20160105_01")
                list.add("20160105_02")
                list.add("20160105_03")
                list.add("20160105_04")
                list.add("20160105_05")
                list.add("20160105_06")
                list.add("20160105_07")
                list.add("20160105_08")
                list.add("20160105_09")
                return list
            } else {
                // gif_code is returned as parsed and may be null; any exception falls through to
                // null.
                val bean = jsons.fromJson(data, GiftConfig::class.java)
                return bean?.gif_code
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun getOkSpinConfigNumber(): Int? {
        try {
            val data = spShort?.getString("okspin_icon", "") ?: ""
            // Shares "okspin_icon" with getOkSpinConfig but returns okspin_collect_data_rate; it
            // gives null on failure.
            val bean = jsons.fromJson(data, GiftConfig::class.java)
            return bean?.okspin_collect_data_rate
        } catch (e: Exception) {
        }
        return null
    }

    /***
     * 存广告跳转
     */
    fun setOkSpinUrl(msg: String) {
        spShort?.edit()?.apply {
            // The getter returns "" when unset.
            putString("okspin_url", msg)
        }?.commit()
    }

    fun getOkSpinUrl(): String {
        return spShort?.getString("okspin_url", "") ?: ""
    }


    /***
     * 记录用户看了多少个广告
     */
    fun setUserShowGGNum() {
        spShort?.edit()?.apply {
            // Reads the current count inside the editor block and stores it plus one; for example
            // 3 becomes 4.
            var nums = getUserShowGGNum()
            putInt("setUserShowGGNum", ++nums)
        }?.commit()
    }

    fun getUserShowGGNum(): Int {
        return spShort?.getInt("setUserShowGGNum", 0) ?: 0
    }

    /***
     * 用户使用app 的天数
     */
    fun setUserUseDayNum() {
        // Day counter stored as "date,count". With no valid data it starts at 1; on the same date
        // the count is kept; on a new date it goes up by one. For example "D1,3" read on D2
        // becomes "D2,4".
        var nums = 1
        val data = getUserUserNumMsg()
        val time = getTodayDataMsg()
        if (data.isNotEmpty()) {
            val ss = data.split(",")
            if (ss.isNotEmpty() && ss.size > 1) {
                nums = tryInt(ss[1])
                if (time != ss[0]) {
                    nums++
                }
            }
        }
        spShort?.edit()?.apply {
            // Always rewritten with today's date, so the next call on the same day does not count
            // again.
            putString("getUserUseDayNum", "${time},${nums}")
        }?.commit()
    }

    fun getUserUseDayNum(): Int {
        val data = getUserUserNumMsg()
        if (data.isNotEmpty()) {
            val ss = data.split(",")
            if (ss.isNotEmpty() && ss.size > 1) {
                // Returns the count part, or 0 when the value is missing or malformed.
                return tryInt(ss[1])
            }
        }
        return 0
    }

    fun getUserUserNumMsg(): String {
        // Raw "date,count" string, or "" when unset.
        return spShort?.getString("getUserUseDayNum", "") ?: ""
    }

    /***
     * 记录当日视频播放中展示vip的次数
     */
    fun setShowVipInVideoPlayNum() {
        try {
            // Counter for the current day: 1 when there is no entry for today, otherwise the
            // stored count plus one. For example "D,2" on day D becomes "D,3"; an entry from an
            // earlier day becomes "D,1".
            var nums = 1
            val data = getShowVipInVideoPlayNum()
            val time = getTodayDataMsg()
            if (data.isNotEmpty()) {
                val ss = data.split(",")
                if (ss.isNotEmpty() && ss.size > 1 && time == ss[0]) {
                    nums = tryInt(ss[1])
                    nums++
                }
            }
            spShort?.edit()?.apply {
                putString("getShowVipInVideoPlayNum", "${time},${nums}")
            }?.commit()
        } catch (e: Exception) {

        }
    }

    fun getShowVideoVipDialogNum(): Int {
        val time = getTodayDataMsg()
        val data = getShowVipInVideoPlayNum()
        if (data.isNotEmpty()) {
            val ss = data.split(",")
            if (ss.isNotEmpty() && ss.size > 1) {
                // A count from an earlier day reads as 0 without being rewritten.
                if (time == ss[0]) {
                    return tryInt(ss[1])
                } else {
                    return 0
                }
            }
        }
        return 0
    }

    fun getShowVipInVideoPlayNum(): String {
        // Raw "date,count" string, or "" when unset.
        return spShort?.getString("getShowVipInVideoPlayNum", "") ?: ""
    }


    /***
     * 获取设备信息
     */
    fun setDeviceBean(bean: DeviceMsgBean) {
        spShort?.edit()?.apply {
            // The whole bean replaces the previous one.
            putString("setDeviceBean", jsons.toJson(bean))
        }?.commit()
    }

    fun getDeviceBean(): DeviceMsgBean? {
        try {
            val data = spShort?.getString("setDeviceBean", "") ?: ""
            // null when unset or unparseable.
            return jsons.fromJson(data, DeviceMsgBean::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 跳过广告的次数
     * */
    fun getSkipAdNum(): Int {
        // 0 until setSkipAdNum has run.
        return spShort?.getInt("setSkipAdNum", 0) ?: 0
    }

    fun setSkipAdNum() {
        spShort?.edit()?.apply {
            // Stores the current count plus one, written with apply().
            putInt("setSkipAdNum", getSkipAdNum() + 1)
        }?.apply()
    }

    fun clearSkipAdNum() {
        spShort?.edit()?.apply {
            // Resets to 0 with apply().
            putInt("setSkipAdNum", 0)
        }?.apply()
    }

    fun setUserSeeEndOneEp(bean: JlAprBean?) {
        // A null bean is ignored and any stored bean is kept.
        if (bean == null) {
            return
        }
        spShort?.edit()?.apply {
            putString("setUserSeeEndOneEp", jsons.toJson(bean))
        }?.apply()
    }

    fun getUserSeeEndOneEp(): JlAprBean? {
        // Empty data or a parse failure returns null.
        val data = spShort?.getString("setUserSeeEndOneEp", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                return jsons.fromJson(
                    data, JlAprBean::class.java
                )
            } catch (e: Exception) {
            }
        }
        return null
    }

    /***
     * 当日短剧/小说展示的id汇总
     */

    fun getVideoNovelShowPointB(): SpVideoShowBsBean {
        // Holds each day's shown ids; empty data or a parse failure gives a fresh bean for today
        // with no ids.
        val time = getTodayDataMsg()
        val data = spShort?.getString("getVideoNovelShowPointB", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                val bean = jsons.fromJson(data, SpVideoShowBsBean::class.java)
                // A bean from an earlier day has both id strings cleared and takes today's date;
                // this reset is saved only when the setter next writes.
                if (bean.data != time) {
                    bean.novelIds = ""
                    bean.videoIds = ""
                    bean.data = time
                }
                return bean
            } catch (e: Exception) {
            }
        }
        return SpVideoShowBsBean(time, "", "")
    }

    fun setVideoNovelShowPointB(type: Int, ids: String) {
        val videoBeanPoint = getVideoNovelShowPointB()

        // Type 1 goes to videoIds and any other value goes to novelIds. Each is appended with a
        // leading comma, so "" plus "12" gives ",12".
        when (type) {
            1 -> {
                videoBeanPoint.videoIds = "${videoBeanPoint.videoIds},$ids"
            }

            else -> {
                videoBeanPoint.novelIds = "${videoBeanPoint.novelIds},$ids"
            }
        }
        spShort?.edit()?.apply {
            // Written with apply(), so the write is asynchronous.
            putString("getVideoNovelShowPointB", jsons.toJson(videoBeanPoint))
        }?.apply()
    }

    /**
     * 小说阅读设置
     */
    fun setNovelSet(bean: NovelSetBean) {
        spShort?.edit()?.apply {
            // Written with apply(), so the write is asynchronous.
            putString("setNovelSet", jsons.toJson(bean))
        }?.apply()
    }

    fun getNovelSet(): NovelSetBean {
        // Starts from the constructor default, which a stored value replaces; a parse failure
        // keeps this default.
        var bean = NovelSetBean(false, 20)
        val data = spShort?.getString("setNovelSet", "") ?: ""
        if (data.isNotEmpty()) {
            try {
                bean = jsons.fromJson(data, NovelSetBean::class.java)
            } catch (e: Exception) {
            }
        } else {
            // With nothing stored, isWhite is the opposite of NovelUtils.isNightModeEnabled(), so
            // the first read follows the night-mode state.
            bean.isWhite = !NovelUtils.isNightModeEnabled()
        }
        return bean
    }

    fun getSendUser001Ecpm(): Double {
        return spShort?.getString("setSendUser02Ecpm", "0")?.toDouble() ?: 0.0

    }

    fun setSendUser001Ecpm(ss: Double) {
        spShort?.edit()?.apply {
            // Accumulates in the same way as setAllUserEcpm: for example, a total of 2.0 plus ss =
            // 0.5 stores "2.5".
            val nums = getSendUser001Ecpm()
            putString("setSendUser02Ecpm", "${ss + nums}")
        }?.commit()
    }
    fun clearSendUser001Ecpm() {
        // Resets the total to "0" rather than removing the key.
        spShort?.edit()?.apply {
            putString("setSendUser02Ecpm", "0")
        }?.commit()
    }
}
