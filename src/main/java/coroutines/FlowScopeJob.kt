package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/** The completion of a flow's inner block: resumes the collecting caller, through its dispatcher, when the block ends. */
class FlowScopeJob(private val caller: Continuation<Unit>, override val context: CoroutineContext) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        val exception = result.exceptionOrNull()
        caller.intercepted().resumeWith(if (exception == null) Result.success(Unit) else Result.failure(exception))
    }
}
