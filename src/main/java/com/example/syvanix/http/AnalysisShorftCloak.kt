/*
 * Emits, as one flow value, what getCloak returns for a map of the app id, app version name, uuid,
 * Android id, model, gaid, current time in milliseconds and a fixed string.
 */
package com.example.syvanix.http

import com.blankj.utilcode.util.AppUtils

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.collectCloak() {
    emit(
        AnalysisShorft.getCloakshort.getCloak(
            mapOf<String,Any?>(
                "cheek" to AnalysisShorft.appId,
                "boatmen" to "nd",
                "kigali" to AppUtils.getAppVersionName(),
                "seize" to AnalysisShorft.uuid,
                "raillery" to System.currentTimeMillis().toString(),
                "tidbit" to AnalysisShorft.androidId,
                "scribble" to AnalysisShorft.model,
                "oilmen" to AnalysisShorft.gaidshort
            ))
    )
}
