/*
 * Function object that copies its fixed String map into each map it receives; equal keys get the
 * new values, and an empty map adds nothing.
 */
package com.example.syvanix.utils

class StringParamsAppenderEight(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
    override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
