/*
 * Reads the pangle_ad_config JSON from Firebase Remote Config into a PangleAdConfig and turns its
 * splash and interstitial flags into yes/no answers, each also requiring
 * PangleAdManager.isSupport. Every switch call re-reads and re-parses the current remote value;
 * nothing is cached.
 */
package com.example.shorttv.utils.adUtils.pangle

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.example.syvanix.utils.adUtils.pangle.PangleAdConfig
import com.example.syvanix.utils.adUtils.pangle.PangleAdManager

object PangleAdRemoteConfig {

    val gson: Gson by lazy {
        Gson()
    }

    const val TAG = "PangleAdRemoteConfig"

    /**
     * An empty remote value becomes "{}", so a missing key parses to a default object. If parsing
     * throws, the class's no-argument constructor is used instead, so T must declare one.
     */
    fun <T> safeFromJsonConfig(key: String, clazz: Class<T>): T {
        val json = Firebase.remoteConfig.getString(key).ifEmpty { "{}" }

        Log.e(TAG, "safeFromJsonConfig(): key = $key, clazz = $clazz, json = $json")
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            Log.e(TAG, "safeFromJsonConfig(): key = $key, clazz = $clazz, json = $json ,e = $e")
            clazz.getDeclaredConstructor().newInstance()
        }
    }

    fun getConfig(): PangleAdConfig =
        safeFromJsonConfig("pangle_ad_config", PangleAdConfig::class.java)

    fun getSwitch(): Boolean {
        val config = getConfig()

        // True when at least one of the two ad types is enabled remotely.
        return (config.splash_switch || config.interstitial_switch) && PangleAdManager.isSupport
    }

    fun getSplashSwitch(): Boolean {
        val config = getConfig()

        return config.splash_switch && PangleAdManager.isSupport
    }

    fun getInterstitialSwitch(): Boolean {
        val config = getConfig()

        return config.interstitial_switch && PangleAdManager.isSupport
    }
}
