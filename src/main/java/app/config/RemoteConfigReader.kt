package app.config

import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.bean.firebaseConfig.GiftConfig
import com.example.syvanix.bean.firebaseConfig.PinConfig
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson

/**
 * Parses JSON values from Firebase Remote Config; an empty value yields null.
 */
object RemoteConfigReader {
    /**
     * Also used by AppPrefs.shouldShowAd to parse "media_notify".
     */
    private val gsonHolder: Gson by lazy { Gson() }

    fun getGson(): Gson = gsonHolder

    /**
     * Every getter reads the currently active remote value on each call. Parse errors are printed
     * and give null.
     */
    fun getOkSpinIconConfig(): GiftConfig? {
        try {
            val valueString = Firebase.remoteConfig.getString("okspin_icon")
            if (valueString.isEmpty()) return null
            return getGson().fromJson(valueString, GiftConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun getVideoSetConfig(): VideoSetConfigBean? {
        try {
            val valueString = Firebase.remoteConfig.getString("organize_command")
            if (valueString.isEmpty()) return null
            return getGson().fromJson(valueString, VideoSetConfigBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * A null result makes AppPrefs.getAdPlatformSwitch fall back to the saved "setAdType".
     */
    @JvmStatic
    fun getShortConfig(): ConfigBean? {
        try {
            val valueString = Firebase.remoteConfig.getString("short_config")
            if (valueString.isEmpty()) return null
            return getGson().fromJson(valueString, ConfigBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getAdOkSpinConfig(): PinConfig? {
        try {
            val valueString = Firebase.remoteConfig.getString("ad_okspin")
            if (valueString.isEmpty()) return null
            return getGson().fromJson(valueString, PinConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
