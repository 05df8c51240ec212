/*
 * Delivers at most one load result per listener: whichever of onReadyState or onErrorState comes
 * first calls its abstract hook and sets a flag, and later calls are ignored. onStartLoad is an
 * optional hook that does nothing by default.
 */
package com.example.syvanix.core

abstract class ShortLoadListener {

    private var isCallbackResult = false

    abstract fun onAdReady()//广告已可以播放

    abstract fun onAdError(code: Int, msg: String)//广告请求失败回调

    internal fun onReadyState() {
        dispatchReady()
    }

    internal fun onErrorState(code: Int, msg: String) {
        dispatchError(code, msg)
    }

    open fun onStartLoad() {

    }

    private fun dispatchReady() {
        if (isCallbackResult) return
        isCallbackResult = true
        onAdReady()
    }

    private fun dispatchError(code: Int, msg: String) {
        if (isCallbackResult) return
        isCallbackResult = true
        onAdError(code, msg)
    }


}
