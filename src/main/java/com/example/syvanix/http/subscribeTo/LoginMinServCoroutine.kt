/*
 * Builds login parameters from device, app and locale fields plus an optional token and creates
 * the login call through getPayApi. On the main dispatcher it enqueues the call through
 * loginMinServWorker, and LoginMinServCallback then processes the reply and calls operation.
 */
package com.example.syvanix.http.subscribeTo

import android.os.Build

import com.example.syvanix.bean.subscribe.GoogleUserRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call

//google 登录
suspend fun GooglePlayNetUtils.loginMinServCoroutine(
    token: String? = null,
    operation: (GoogleUserRes?) -> Unit
) {
    //先登陆
    val parameterMap =
        mutableMapOf<String, Any?>(
            "arch_mu" to dev_id,
            "lime_bud" to appVersionName,
            "cou_emer"  to Build.BRAND,
            "don_aar"  to Build.MODEL,
            "gaze_alu"  to Build.VERSION.RELEASE,
            "coy" to token,
            "eps_sand_hawk" to countryMsg,
            "seag" to 1,
            "dat" to "mmc",
            "eag_che" to GooglePlayBeanUtis.laug
        )

    // The call is nullable. If it is null the worker enqueues nothing and operation is never
    // invoked.
    val loginMinServCall: Call<GoogleUserRes>? = getPayApi.login(parameterMap)
    withContext(Dispatchers.Main) {
        loginMinServCall.loginMinServWorker(operation)
    }
}
