/*
 * Function object that copies its fixed map into the target; unlike the other Wild appenders, it
 * takes only String values.
 */
package com.example.syvanix.utils

class WildParamsAppenderOne(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    private fun putParams(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
    override fun invoke(map: MutableMap<String, Any?>) {
        putParams(map)
    }

}
