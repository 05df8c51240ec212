/*
 * Same copy into a map, but here the held params may hold only String values.
 */
package com.example.syvanix.utils

private class PutAllStringParams(private val params: Map<String, String>) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
}
