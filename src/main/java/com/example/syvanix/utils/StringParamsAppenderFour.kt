/*
 * Function object that copies all its String entries into the map passed to invoke, replacing
 * existing values under equal keys.
 */
package com.example.syvanix.utils

class StringParamsAppenderFour(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) { map.putAll(params) }
    override fun invoke(p1: MutableMap<String, Any?>) {
        putParams(p1)
    }

}
