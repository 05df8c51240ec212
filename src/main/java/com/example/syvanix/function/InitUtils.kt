/*
 * Starts Firebase Remote Config and the SyvaNix ad setup for the app. `initFirebase` loads
 * defaults from XML and starts a fetch-and-activate without waiting for it. `initS` configures
 * SyvaNix with MyApplication's TopOn id and key, the "localStrategy" asset path, TopOn as the
 * platform, the Android ID as user id and an inline Jyu callback, then calls `init`. The callback
 * reads MySpUtils' stored AdhyperConfig on every call. When nothing is stored, it falls back to a
 * default AdhyperConfig or to empty maps, and it forwards events to AnalysisShorft.
 */
package com.example.syvanix.function

import android.app.Application

import com.blankj.utilcode.util.DeviceUtils
import com.example.syvanix.R
import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.firebaseConfig.AdhyperConfig
import com.example.syvanix.core.base.SyvaNix
import com.example.syvanix.core.inter.Jyu
import com.example.syvanix.core.inter.NewConfig
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object InitUtils {


    fun initFirebase() {
        val remoteConfig = Firebase.remoteConfig
        // Neither call is awaited, so values read before the fetch completes come from these
        // defaults or from values activated earlier.
        remoteConfig.setDefaultsAsync(R.xml.firebase_default)
        remoteConfig.fetchAndActivate()
    }

    fun initS(application: MyApplication) {
        // A second `initS` call still reassigns AdConfig.platform, but the rest stops at SyvaNix's
        // repeat guard.
        SyvaNix.builder()
            .setToponAppId(MyApplication.topO_appid, MyApplication.topO_appkey)
            .setToponLocalStrategyAssetPath("localStrategy")
            .setPlatformOnDisable(AdPlatform.TOPON)
            .setCustomUserId(DeviceUtils.getAndroidID())
            .setCallBack(object : Jyu {
                override fun getApplication(): Application {
                    return application
                }

                override fun onMap(i: Int): Map<String, String> {
                    // Code 333 maps to i_way and 444 to a_way; any other code, such as 555, or a
                    // missing config gives an empty map.
                    when (i) {
                        333 -> {
                            return MySpUtils.getAdHyperConfig()?.i_way ?: emptyMap()
                        }

                        444 -> {
                            return MySpUtils.getAdHyperConfig()?.a_way ?: emptyMap()
                        }

                        else -> {
                            return emptyMap()
                        }
                    }

                }

                override fun siytw(eventName: String, params: Map<String, Any?>) {
                    // A null value is sent as an empty string, as AdEventReporter does.
                    AnalysisShorft.sendPointShort(eventName, params.mapValues { it.value ?: "" })
                }

                override fun getMGDisableConfig(): NewConfig {

                    // With no stored config, the values come from AdhyperConfig's constructor
                    // defaults.
                    return (MySpUtils.getAdHyperConfig()?: AdhyperConfig()).let {
                        NewConfig(it.a_drop_seq, it.a_less_num, it.disable_time)
                        }
                }

                override fun getCacheTimeOutSeconds(): Int {
                    // This is read on every call, so SyvaNix's 900 fallback is not used once this
                    // callback is installed.
                    return (MySpUtils.getAdHyperConfig()?: AdhyperConfig()).losing_entry_ttl_sec
                }

            })
            .init(application)


    }
}
