/*
 * Function object that puts every fixed String entry into the map passed to invoke, overwriting
 * values already stored under the same keys.
 */
package com.example.syvanix.utils

class StringParamsAppenderTwo(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
    override fun invoke(p1: MutableMap<String, Any?>) {
        putParams(p1)
    }
}
