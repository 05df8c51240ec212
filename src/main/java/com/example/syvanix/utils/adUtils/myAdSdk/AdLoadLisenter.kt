/*
 * Load-result callbacks: failure and success must be overridden, while the binding pair default to
 * no-ops.
 */
package com.example.syvanix.utils.adUtils.myAdSdk

abstract class AdLoadLisenter {
    abstract fun onMCGetAdErr(e: String?)
    abstract fun onMcLoadAdSucMc(ad: MyMainAd)

    // 以下为bd专用接口的回调
    open fun onBindingGetAdErr() {}
    open fun onBindingLoadAdSuc(adBean: MyMainAd){}
}
