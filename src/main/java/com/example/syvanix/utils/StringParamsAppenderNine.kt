/*
 * Function object that puts every stored String entry into the caller's map; an empty params map
 * leaves that map unchanged.
 */
package com.example.syvanix.utils

class StringParamsAppenderNine(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }

    override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }
}
