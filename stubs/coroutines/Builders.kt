// Stand-in for kotlinx.coroutines internals under made-up names; hands on to the served library. Called members only.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Coroutine builders. */
object Builders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: Any?, block: io.ktor.utils.io.ChannelDrain, mask: Int): Job =
        scope.launch(context) { block.run(this) }
}
