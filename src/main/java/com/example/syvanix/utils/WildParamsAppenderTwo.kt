/*
 * Function object that puts its fixed Any? map into each map passed to invoke, with stored values
 * overwriting duplicates.
 */
package com.example.syvanix.utils

class WildParamsAppenderTwo(private val params: Map<String, Any?>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
    override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }

}
