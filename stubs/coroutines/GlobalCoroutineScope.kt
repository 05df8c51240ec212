// Stand-in for kotlinx.coroutines internals under made-up names; hands on to the served library. Called members only.
package coroutines

/** The global coroutine scope. */
object GlobalCoroutineScope {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmField val INSTANCE: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.GlobalScope
}
