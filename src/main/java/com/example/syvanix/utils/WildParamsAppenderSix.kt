/*
 * Function object that merges its fixed Any? entries into the given map in place; an empty params
 * map changes nothing.
 */
package com.example.syvanix.utils

class WildParamsAppenderSix(private val params: Map<String, Any?>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
     override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
