/*
 * Handles a failure by printing the stack trace and emitting nothing.
 */
package com.example.syvanix.http

import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<Any>.cloakFailure(e:Throwable){
    e.printStackTrace()
}
