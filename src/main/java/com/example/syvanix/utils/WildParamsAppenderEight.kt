/*
 * Function object that copies its Any? entries, null values included, into the given map,
 * replacing values under equal keys.
 */
package com.example.syvanix.utils

class WildParamsAppenderEight(private val params: Map<String, Any?>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }

    override fun invoke(p1: MutableMap<String, Any?>) {
        putParams(p1)
    }
}
