/*
 * Function object that copies every entry of a fixed Long map into the map it is given, replacing
 * values under equal keys.
 */
package com.example.syvanix.utils

class LongParamsAppender(private val params: Map<String, Long>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
     override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
