/*
 * Sends a logoff request that carries only the device id and user id. The call is built on the
 * current dispatcher and enqueued through loginOffWorker on Main, and LoginOffCallback delivers
 * the result.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.GoogleLoginOffRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call

suspend fun GooglePlayNetUtils.loginOffCoroutine(
    operation: (GoogleLoginOffRes?) -> Unit
) {
    val parameterMap = mutableMapOf<String, Any?>(
        "arch_mu" to dev_id,
        "evo_oct_octo" to userId
    )
    // This call is non-null, so the worker always enqueues it.
    val loginOffCall: Call<GoogleLoginOffRes> = getPayApi.logoff(parameterMap)
    withContext(Dispatchers.Main) {
        loginOffCall.loginOffWorker(operation)
    }
}
