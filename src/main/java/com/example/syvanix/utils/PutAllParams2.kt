/*
 * Copies all held params into the target map, and existing keys take the new values.
 */
package com.example.syvanix.utils

private class PutAllParams2(private val params: Map<String, Any?>) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map.putAll(params)
    }
}
