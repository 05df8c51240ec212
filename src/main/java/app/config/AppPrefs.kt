package app.config

import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import android.content.Context
import app.home2.FeedManager
import app.media.MediaManager
import com.example.syvanix.bean.firebaseConfig.AdhyperConfig
import com.example.syvanix.bean.firebaseConfig.MediaNotify
import com.example.syvanix.bean.notify.LocalNotifyVideoBean
import com.example.syvanix.bean.novel.NovelSetBean
import com.example.syvanix.bean.saveConfig.AdLocSaveBean
import com.example.syvanix.bean.saveConfig.DeviceMsgBean
import com.example.syvanix.bean.saveConfig.JlAprBean
import com.example.syvanix.bean.subscribe.GoogleUserInfo
import com.example.syvanix.bean.video.SpVideoShowBsBean
import com.example.syvanix.function.MyApplication
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.example.syvanix.utils.videoPlay.tryInt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Single access point for app preferences. Object values are kept as Gson JSON strings; readers
 * fall back to an empty list, null or a default when a key is missing or its JSON does not parse.
 */
object AppPrefs {
    // "data12" holds the app's keys; "data" is a separate file.
    @get:JvmName("prefsValue")
    private val prefs: SharedPreferences by lazy { MyApplication.instacn.getSharedPreferences("data12", Context.MODE_PRIVATE) }
    private val gsonHolder: Gson by lazy { Gson() }

    @JvmStatic
    fun getPrefs(): SharedPreferences = prefs
    @JvmStatic
    fun getGson(): Gson = gsonHolder

    fun getRecently5AdMonList(): ArrayList<Double> {
        val resultList = ArrayList<Double>()
        val adStr = getPrefs().getString("setRecently5AdMon", "").orEmpty()
        if (adStr.isNotEmpty()) {
            try {
                // A stored string that fails to parse is swallowed and an empty list is returned.
                resultList.addAll(getGson().fromJson(adStr, object : TypeToken<ArrayList<Double>>() {}.type))

            } catch (_: Exception) {

            }
        }
        return resultList
    }

    /**
     * True while the organic waiting window is open or the cloak value is blank or "1". False
     * needs both a closed window and some other stored cloak value.
     */
    fun shouldShowAd(): Boolean {
        var showdun = false
        // 1 while the user is still inside the organic waiting window
        val createTime = if (!getPrefs().getBoolean("getBuyerShortMsg", false)) {
            val organicTime = getPrefs().getLong("organicTime", 0)
            val interval = System.currentTimeMillis() - organicTime
            // The first call records now as the window start and counts as inside the window.
            if (!getPrefs().getBoolean("getBuyerShortMsg", false) && organicTime == 0L) {
                val currentTime = System.currentTimeMillis()
                getPrefs().edit { putLong("organicTime", currentTime) }
                1
            } else {
                val firebaseConfig = try {
                    val str = Firebase.remoteConfig.getString("media_notify")
                    if (str.isNotEmpty()) {
                        RemoteConfigReader.getGson().fromJson(str, MediaNotify::class.java)
                    } else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The window length comes from "media_notify" in hours, 24 when absent or
                // unparsable: 24 * 3600 * 1000 = 86,400,000 ms.
                val hours = (firebaseConfig?.show_wait_time ?: 24) * 3600 * 1000L
                if (!getPrefs().getBoolean("getBuyerShortMsg", false) && interval < hours) 1 else 0
            }
        } else 0

        // A missing or blank value is treated the same as "1".
        val shortMsg = getPrefs().getString("getCloakShortMsg", "").orEmpty()
        val iStr = if (shortMsg.isBlank() || shortMsg == "1") 1 else 0

        if (createTime == 1 || iStr == 1) {
            showdun = true
        }
        return showdun
    }

    fun getGaidShortMsg(): String = getPrefs().getString("getGaidShortMsg", "").orEmpty()

    @JvmStatic
    fun setGuideShown() {
        getPrefs().edit {
            putBoolean("setGuideShow", true)
        }
    }

    /**
     * The remote ad_platform_switch wins; the locally saved "setAdType" is used only when the
     * remote value is empty or missing.
     */
    fun getAdPlatformSwitch(): String {
        val shortConfig = RemoteConfigReader.getShortConfig()
        var platform = shortConfig?.ad_command?.ad_platform_switch.orEmpty()
        if (platform.isEmpty()) {
            platform = getPrefs().getString("setAdType", "").orEmpty()
        }
        return platform
    }

    /**
     * With nothing saved, isWhite follows the system night mode. A saved value that fails to parse
     * keeps NovelSetBean(false, 20) and skips the night check.
     */
    fun getNovelSet(): NovelSetBean {
        var novelSet = NovelSetBean(false, 20)
        val novelSetStr = getPrefs().getString("setNovelSet", "").orEmpty()
        if (novelSetStr.isNotEmpty()) {
            try {
                novelSet = getGson().fromJson(novelSetStr, NovelSetBean::class.java)

            } catch (e: Exception) {

            }
        } else {
            // The mask isolates the night bits so other uiMode flags do not affect the comparison.
            val isNight = (MyApplication.instacn.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            novelSet.isWhite = !isNight
        }
        return novelSet
    }

    fun setNovelSet(bean: NovelSetBean) {
        getPrefs().edit { putString("setNovelSet", getGson().toJson(bean)) }
    }

    /**
     * Stored as "<date>,<type>". Returns the type only when the entry contains today's date and
     * splits into exactly two parts, otherwise "".
     */
    fun getEventToday(): String {
        val todayDate = getTodayDate()
        val eventToday = getPrefs().getString("setEventToday", "").orEmpty()
        val eventType = if (eventToday.contains(todayDate, false)) {
            val strings = eventToday.split(",")
            if (strings.size == 2) {
                try {
                    strings[1]
                } catch (e: Exception) {
                    ""
                }
            } else ""
        } else {
            ""
        }
        return eventType
    }

    /**
     * Uses the default time zone and locale, so the day boundary is local.
     */
    @JvmStatic
    fun getTodayDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
    }

    /** The country of the device's locale, as the requests send it. */
    val userCountry: String get() = Locale.getDefault().country

    fun getUserInfo(): GoogleUserInfo? {
        val userInfoStr = getPrefs().getString("setUserInfo", "").orEmpty()
        if (userInfoStr.isNotEmpty()) {
            try {
                return getGson().fromJson(userInfoStr, GoogleUserInfo::class.java)

            } catch (e: Exception) {

            }
        }
        return null
    }

    fun setUserInfo(userInfo: GoogleUserInfo?) {
        // Passing null stores Gson's "null", which getUserInfo reads back as null.
        getPrefs().edit { putString("setUserInfo", getGson().toJson(userInfo)) }
    }

    @JvmStatic
    fun incrementSkipAdNum() {
        getPrefs().edit {
            putInt("setSkipAdNum", getPrefs().getInt("setSkipAdNum", 0) + 1)
        }
    }

    /**
     * Stored as "<date>,<count>"; today's count is increased by one, so "<today>,4" becomes
     * "<today>,5", and another day's restarts at 1. Any exception leaves the stored value unchanged.
     */
    fun incrementVipPlayNum() {
        try {
            val todayDate = getTodayDate()
            val showVipPlayNumStr = getPrefs().getString("getShowVipInVideoPlayNum", "").orEmpty()
            val newPlayNum = if (showVipPlayNumStr.isNotEmpty()) {
                val split = showVipPlayNumStr.split(",")
                // Without a comma the count restarts at 1.
                if (split.isNotEmpty() && split.size > 1 && split[0] == todayDate) {
                    1 + tryInt(split[1])
                } else 1
            } else {
                1
            }
            getPrefs().edit { putString("getShowVipInVideoPlayNum", "$todayDate,$newPlayNum") }

        } catch (e: Exception) {

        }
    }

    /**
     * Each id is appended as ",id", so lists start with a comma and repeats are kept. setType 1
     * targets videos, any other value novels.
     */
    fun addVideoNovelShowId(setType: Int, id: String) {
        val showPoint = getVideoNovelShowPoint()
        if (setType == 1) {
            showPoint.videoIds = "${showPoint.videoIds},$id"
        } else {
            showPoint.novelIds = "${showPoint.novelIds},$id"
        }
        getPrefs().edit {
            putString("getVideoNovelShowPointB", getGson().toJson(showPoint))
        }
    }

    /**
     * A record from another day has its id lists cleared here, but the reset is only saved by the
     * next addVideoNovelShowId.
     */
    fun getVideoNovelShowPoint(): SpVideoShowBsBean {
        val todayDate = getTodayDate()
        val spVideoStr = getPrefs().getString("getVideoNovelShowPointB", "").orEmpty()
        val showPoint = if (spVideoStr.isNotEmpty()) {
            try {
                val spVideoShowBean = getGson().fromJson(spVideoStr, SpVideoShowBsBean::class.java)
                // stored ids only count for the current day
                if (!spVideoShowBean.data.equals(todayDate, false)) {
                    spVideoShowBean.videoIds = ""
                    spVideoShowBean.novelIds = ""
                    spVideoShowBean.data = todayDate
                }
                spVideoShowBean

            } catch (e: Exception) {
                null
            }
        } else null
        // Missing or unreadable data yields an empty record dated today.
        return showPoint ?: SpVideoShowBsBean(todayDate, "", "")
    }

    fun getSeeNotifyIdList(): ArrayList<String> {
        val resultList = ArrayList<String>()
        try {
            val seeNotifyStr = getPrefs().getString("setSeeNotifyList2", "").orEmpty()
            if (seeNotifyStr.isNotEmpty()) {
                resultList.addAll(getGson().fromJson(seeNotifyStr, object : TypeToken<ArrayList<String>>() {}.type))

            }
        } catch (_: Exception) {

        }
        return resultList
    }

    /**
     * While FeedManager.languageCode is true, one new id is skipped and the flag is cleared, so
     * the following new id is stored.
     */
    fun addSeeVideoId(videoId: Long) {
        try {
            val seeVideoList = getSeeVideoIdList()
            if (!seeVideoList.contains(videoId)) {
                if (FeedManager.languageCode) {
                    FeedManager.languageCode = false
                } else {
                    seeVideoList.add(videoId)
                    getPrefs().edit {
                        putString("setSeeVideoIdList", getGson().toJson(seeVideoList))
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

    fun getSeeVideoIdList(): ArrayList<Long> {
        val resultList = ArrayList<Long>()
        val seeVideoStr = getPrefs().getString("setSeeVideoIdList", "").orEmpty()
        if (seeVideoStr.isNotEmpty()) {
            try {
                resultList.addAll(getGson().fromJson(seeVideoStr, object : TypeToken<ArrayList<Long>>() {}.type))
            } catch (_: Exception) {
            }
        }
        return resultList
    }

    fun getUserSeeEndOneEp(): JlAprBean? {
        val seeEndOneEpStr = getPrefs().getString("setUserSeeEndOneEp", "").orEmpty()
        if (seeEndOneEpStr.isNotEmpty()) {
            try {
                return getGson().fromJson(seeEndOneEpStr, JlAprBean::class.java)

            } catch (_: Exception) {

            }
        }
        return null
    }

    fun getAllUserEcpm(): Double {
        return (getPrefs().getString("setAllUserEcpm", "0") ?: "0").toDouble()
    }

    fun getInstallTime(): Long {
        return getPrefs().getLong("setInstallcTime", 0)
    }

    /**
     * An empty stored string makes Gson return null, which is what the caller gets.
     */
    fun getDeviceMsg(): DeviceMsgBean? {
        return try {
            val deviceMsgStr = getPrefs().getString("setDeviceBean", "").orEmpty()
            getGson().fromJson(deviceMsgStr, DeviceMsgBean::class.java)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Once set, shouldShowAd no longer treats the user as inside the waiting window.
     */
    fun setBuyerShown() {
        getPrefs().edit { putBoolean("getBuyerShortMsg", true) }
        MediaManager.preloadMedia(false, "Buyer")
    }

    /**
     * Only type "2" triggers a preload.
     */
    fun setCloakShown(type: String) {
        getPrefs().edit { putString("getCloakShortMsg", type) }
        if (type == "2") MediaManager.preloadMedia(false, "Cloak")
    }

    fun getLocalNotifyList(): ArrayList<LocalNotifyVideoBean> {
        val resultList = ArrayList<LocalNotifyVideoBean>()
        try {
            val notifyStr = getPrefs().getString("setLocalNotifyList", "").orEmpty()
            if (notifyStr.isNotEmpty()) {
                resultList.addAll(getGson().fromJson(notifyStr, object : TypeToken<ArrayList<LocalNotifyVideoBean>>() {}.type))
            }
        } catch (_: Exception) {

        }
        return resultList
    }

    /**
     * Creates the record when none exists; each call appends ",type", so the field begins with a
     * comma.
     */
    fun appendFirstShowType(type: String) {
        var locBean = getAdShowFirstOrClickMsg()
        if (locBean == null) locBean = AdLocSaveBean("", "")
        locBean.firstShowType = "${locBean.firstShowType.orEmpty()},$type"
        getPrefs().edit { putString("setAdShowFirsOrClickMsg", getGson().toJson(locBean)) }
    }

    /**
     * Unlike appendFirstShowType, no record is created. With nothing stored, "null" is written
     * back and later read as null.
     */
    fun appendFirstClickType(type: String) {
        var locBean = getAdShowFirstOrClickMsg()
        if (locBean != null) {
            locBean.firstClickType = "${locBean.firstClickType.orEmpty()},$type"
        }
        getPrefs().edit { putString("setAdShowFirsOrClickMsg", getGson().toJson(locBean)) }
    }

    fun getAdShowFirstOrClickMsg(): AdLocSaveBean? {
        val locMsgStr = getPrefs().getString("setAdShowFirsOrClickMsg", "").orEmpty()
        if (locMsgStr.isNotEmpty()) {
            try {
                return getGson().fromJson(locMsgStr, AdLocSaveBean::class.java)
            } catch (_: Exception) {

            }
        }
        return null
    }

    /**
     * A default AdhyperConfig is returned when the remote value is empty or fails to parse.
     */
    fun getAdHyperConfig(): AdhyperConfig {
        return try {
            val str = Firebase.remoteConfig.getString("ad_hyper_config")
            if (str.isEmpty()) AdhyperConfig() else getGson().fromJson(str, AdhyperConfig::class.java)
        } catch (e: Exception) {
            AdhyperConfig()
        }
    }

    fun setShowExDialog(showExDialog: Boolean) {
        getPrefs().edit { putBoolean("setIsShowExDialog", showExDialog) }
    }
}
