// Stand-in for kotlinx.coroutines internals under made-up names; hands on to the served library. Called members only.
package coroutinecontext

/** The empty coroutine context. */
object EmptyContext {
    @JvmField val INSTANCE: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
