/*
 * Function object that puts all its Any? entries into the received map, so existing keys take the
 * stored values, null included.
 */
package com.example.syvanix.utils

class WildParamsAppenderSeven(private val params: Map<String, Any?>) : (MutableMap<String, Any?>) -> Unit {
    private fun setParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }

    override fun invoke(p1: MutableMap<String, Any?>) {
        setParams(p1)
    }

}
