/*
 * Sets the "fad" key of the given map to an empty map, replacing any earlier value.
 */
package com.example.syvanix.utils

private object FadEmptyMap : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) = run {
        map["fad"] = emptyMap<String, Any?>()
    }
}
