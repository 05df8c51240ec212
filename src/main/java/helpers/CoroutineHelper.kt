package helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts coroutines for the app's Java callers. */
object CoroutineHelper {
    /** Launches [block] in [scope]; a null [context] or [start] takes the default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        flags: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}
