/*
 * Function object that copies every stored Any? entry into the caller's map, so null values are
 * copied as well.
 */
package com.example.syvanix.utils

class WildParamsAppenderFour(private val params: Map<String, Any?>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) { map.putAll(params) }

    override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }

}
