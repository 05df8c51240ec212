package httpclient

import client.ClientScope

/** A client plugin: made from its configuration block, then installed into a client. */
interface ClientPlugin {
    val key: Any

    fun prepare(configure: (Any?) -> Any?): Any

    fun install(plugin: Any, scope: ClientScope)
}
