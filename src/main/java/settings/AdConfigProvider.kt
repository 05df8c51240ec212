package settings

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** Ad settings read from remote config. */
object AdConfigProvider {
    /** The full-screen native ad's settings ("share_ad_config", JSON), or null when unset or unreadable. */
    @JvmStatic
    fun getShareAdConfig(): ShareAdConfig? {
        val json = Firebase.remoteConfig.getString("share_ad_config")
        return try {
            Gson().fromJson(json, ShareAdConfig::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}

/** Remote settings of the full-screen native ad; an unset field keeps the screen's default. */
class ShareAdConfig(val showNumber: Int?, val countDown: Int?, val intervalMillis: Int?)
