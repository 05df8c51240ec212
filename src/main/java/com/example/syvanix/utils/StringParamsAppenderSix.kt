/*
 * Function object that adds all its fixed String entries to the given map, with existing keys
 * taking the stored values.
 */
package com.example.syvanix.utils

class StringParamsAppenderSix(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
    override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
