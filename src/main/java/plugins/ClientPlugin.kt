package plugins

import attributes.PluginKey
import host.PluginHost

/** A plugin of the HTTP client: made from its configuration, then installed into a client. */
interface ClientPlugin {
    fun getKey(): PluginKey

    /** The plugin's instance, made from a fresh configuration that [block] sets up. */
    fun prepare(block: (Any?) -> Unit): Any

    fun install(plugin: Any?, scope: PluginHost)
}
