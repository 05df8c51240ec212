/*
 * Function object that merges its fixed String map into each received map, so the stored values
 * replace any values already under those keys.
 */
package com.example.syvanix.utils

class StringParamsAppenderOne(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
    override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
