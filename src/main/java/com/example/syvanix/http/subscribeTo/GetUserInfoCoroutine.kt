/*
 * Collects the user id, the force_update flag, device, app and locale fields into a parameter map
 * and builds a user-info call through getPayApi. It then moves to the main dispatcher to pass the
 * call and operation to getUserInfoWorker.
 */
package com.example.syvanix.http.subscribeTo

import android.os.Build

import com.example.syvanix.bean.subscribe.GoogleUserRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call

//get用户信息
suspend fun GooglePlayNetUtils.getUserInfoCoroutine(
    force_update: Boolean,
    operation: (GoogleUserRes?) -> Unit
) {
    // The map is typed Any?, so fields that are null stay in it as entries with null values.
    val parameterMap = mutableMapOf<String, Any?>(
        "evo_oct_octo" to userId,
        "cro_croc" to force_update,
        "arch_mu" to dev_id,
        "lime_bud" to appVersionName,
        "cou_emer" to Build.BRAND,
        "don_aar" to Build.MODEL,
        "gaze_alu" to Build.VERSION.RELEASE,
        "eps_sand_hawk" to countryMsg,
        "seag" to 1,
        "dat" to "mmc",
        "eag_che" to GooglePlayBeanUtis.laug
    )
    val userInfoCall: Call<GoogleUserRes> = getPayApi.getUserInfo(parameterMap)
    // Only the handoff to the worker runs on Main; building the call stays on the caller's
    // dispatcher, and the function resumes once this block returns.
    withContext(Dispatchers.Main) {
        userInfoCall.getUserInfoWorker(operation)
    }
}
