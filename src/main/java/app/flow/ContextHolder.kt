package app.flow

import kotlin.coroutines.CoroutineContext

/** The context a flow is collected in: its elements by key. */
class ContextHolder(@JvmField val map: Map<Any, Any?>) {
    constructor(context: CoroutineContext) : this(
        context.fold(HashMap<Any, Any?>()) { elements, element -> elements.apply { put(element.key, element) } }
    )
}
