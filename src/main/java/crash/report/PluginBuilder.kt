package crash.report

import attributes.PluginKey
import hooks.HookBody
import host.PluginHost

/** What a plugin's body sets up while it is installed: its hooks and its close action. */
class PluginBuilder(val key: PluginKey, val client: PluginHost, val pluginConfig: Any?) {
    val hooks: ArrayList<HookHandler> = ArrayList()
    var onClose: () -> Unit = {}

    fun on(hook: HookHandler.Hook, handler: HookBody) {
        hooks.add(HookHandler(hook, handler))
    }
}
