/*
 * Builds a map of app and device fields taken from AnalysisShorft, sends it through getCloak, and
 * emits that call's result to the collector. The emit runs only after the suspend call returns,
 * and any exception from the call reaches the flow.
 */
package com.example.syvanix.utils

import com.example.syvanix.http.AnalysisShorft
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Any?>.cloakFlow() = emit(
    AnalysisShorft.getCloakshort.getCloak(with (AnalysisShorft) {
        // The array spread gives eight fixed keys, and the time entry is the epoch millis as a
        // string, so it changes between calls.
        mapOf(
            *arrayOf(
                "cheek" to appId,
                "boatmen" to "nd",
                "kigali" to AppUtils.getAppVersionName(),
                "seize" to uuid,
                "raillery" to "${System.currentTimeMillis()}",
                "tidbit" to androidId,
                "scribble" to model,
                "oilmen" to gaidshort
            )
        )
    })
)
