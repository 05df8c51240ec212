package crash.report

import attributes.PluginKey

/** A prepared client plugin: its key, its configuration, its body, and what it does when the client closes. */
class PluginInstance(val key: PluginKey, val config: Any?, val body: (Any?) -> Unit) {
    var onClose: () -> Unit = {}
}
