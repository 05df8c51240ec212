package crash.report

import hooks.HookBody
import host.PluginHost

/** One of a plugin's hooks with the code it runs there. */
class HookHandler(val hook: Hook, val handler: Any?) {
    /** A point of the client's work that plugins can hook into. */
    interface Hook {
        fun install(client: PluginHost, handler: HookBody)
    }
}
