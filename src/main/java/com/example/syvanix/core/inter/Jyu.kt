/*
 * Declares only what the host must supply: the application instance, the string map onMap returns
 * for each int, the event sink and the cache timeout all come from the implementer.
 */
package com.example.syvanix.core.inter

import android.app.Application

/**
 * 广告SDK回调：由应用在 SyvaNix.Builder.setCallBack 中提供，SDK 经此取应用、远程配置与上报打点。
 */
interface Jyu {
    fun getApplication(): Application

    fun onMap(i: Int): Map<String, String>

    fun siytw(eventName: String, params: Map<String, Any?>)

    fun getMGDisableConfig(): NewConfig

    fun getCacheTimeOutSeconds(): Int
}
