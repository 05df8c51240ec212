/*
 * Prints the throwable's stack trace inside a flow collector and emits nothing.
 */
package com.example.syvanix.utils

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun <T: Any?> FlowCollector<T>.printFlowErrorA(
    e: Throwable
) = e.printStackTrace()
