/*
 * Calls sendPoint with the given map, then emits its result, and call failures propagate.
 */
package com.example.syvanix.utils

import com.example.syvanix.http.AnalysisShorft
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Any?>.sendPointFlow2(map: Map<String, Any?>) = emit(
    AnalysisShorft.toPointshort.sendPoint(map)
)
