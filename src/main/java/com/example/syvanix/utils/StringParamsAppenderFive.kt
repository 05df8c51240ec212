/*
 * Function object that merges its fixed String entries into the given map with putAll, so the
 * stored values win on any duplicate key.
 */
package com.example.syvanix.utils

class StringParamsAppenderFive(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
     override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
