/*
 * Function object that copies its String entries into the target map with putAll; duplicate keys
 * end up holding the stored values.
 */
package com.example.syvanix.utils

class StringParamsAppenderSeven(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
     override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
