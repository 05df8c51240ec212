package httpclient

import app.ads.callbacks.TransformHandler
import client.ClientScope

/** A client plugin, registered by its key: made from its configuration block, then installed into a client. */
interface ClientPlugin : TransformHandler {
    fun prepare(configure: (Any?) -> Any?): Any

    fun install(plugin: Any, scope: ClientScope)
}
