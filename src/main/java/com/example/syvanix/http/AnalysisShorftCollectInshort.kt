/*
 * Emits what sendPoint returns for the given map, which is passed on unchanged.
 */
package com.example.syvanix.http

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.collectInshort(
    thisCollect: Map<String, Any?>
) {
    emit(AnalysisShorft.toPointshort.sendPoint(
        thisCollect))
}
