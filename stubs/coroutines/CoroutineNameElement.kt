// Stand-in for kotlinx.coroutines internals under made-up names; hands on to the served library. Called members only.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName

/** A coroutine name as a context element. */
class CoroutineNameElement(@JvmField val name: String) {
    fun plus(context: CoroutineContext): CoroutineContext = CoroutineName(name) + context
}
