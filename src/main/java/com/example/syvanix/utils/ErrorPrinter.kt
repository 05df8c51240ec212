/*
 * Catch-style flow handler that prints the throwable's stack trace and emits nothing to the
 * collector.
 */
package com.example.syvanix.utils

import kotlinx.coroutines.flow.FlowCollector

class ErrorPrinter {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        e.printStackTrace()
    }
}
