/*
 * Function object that merges its fixed Any? map into each map passed in; stored entries win on
 * duplicate keys.
 */
package com.example.syvanix.utils

class WildParamsAppenderFive(private val params: Map<String, Any?>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }

    override fun invoke(p1: MutableMap<String, Any?>) {
        putParams(p1)
    }
}
