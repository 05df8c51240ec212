// Stand-in for kotlinx.coroutines internals under made-up names; hands on to the served library. Called members only.
package coroutines

/** The IO dispatcher. */
object IoDispatcher {
    @JvmField val INSTANCE: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
