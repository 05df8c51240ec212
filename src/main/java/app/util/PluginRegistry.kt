/*
 * Keeps plugins and their configuration callbacks in insertion-ordered maps keyed by plugin.key.
 * addPlugin chains each new configure callback onto any earlier one for that key.
 */
package app.util

import app.ads.callbacks.TransformHandler
import app.callbacks.Callbacks
import app.callbacks.MultiCaseLambda
import app.env.AppEnvironment
import app.factory.IntRingBuffer
import app.player.ChainedCallback

class PluginRegistry {

    val plugins = LinkedHashMap<Any, MultiCaseLambda>()
    val configurations = LinkedHashMap<Any, Any>()
    val extras = LinkedHashMap<Any, Any>()
    val buffer = IntRingBuffer(4)
    var enabled = false
    var useDefaults = true
    var strictMode = true

    init {
        // touching the singleton forces its initialization
        AppEnvironment
    }

    fun addPlugin(plugin: TransformHandler, configure: Callbacks.ContentLambda) {
        val map = this.configurations
        val prev = map[plugin.key] as Callbacks.ContentLambda?
        map[plugin.key] = ChainedCallback(6, prev, configure)
        val map2 = this.plugins
        // A repeated key keeps its first MultiCaseLambda, while its configuration chain above
        // still grows.
        if (map2.containsKey(plugin.key)) return
        map2[plugin.key] = MultiCaseLambda(plugin, 17)
    }
}
