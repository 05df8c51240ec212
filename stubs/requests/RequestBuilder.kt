// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package requests

import java.util.concurrent.ConcurrentHashMap

/** Builds an HTTP request; [attributes] hold engine settings by key. */
class RequestBuilder {
    @JvmField
    val attributes: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}
