/*
 * Runs a three-argument suspend call that passes a failure and an optional collector to
 * ErrorHandlers.handle. It returns the value that IIHIHHIIIIHH.IHIHHHIH_2.IHIHHHIH derives from
 * that failure. invoke never runs the receiver itself. It copies handlers into a fresh instance,
 * stores the inputs in failure and sink, and starts that copy, so each call has its own label and
 * fields.
 */
package app.ads.callbacks

class SuspendErrorHandler(
    @JvmField val handlers: List<*>,
    completion: HIIIHHHIHI.HHHHI_2<Any?>,
    @JvmField val _lambdaId: Int,
) : IIIHHH.IHII_2(3, completion), (Any?, Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0
    @JvmField
    var sink: Any? = null
    @JvmField
    var failure: Throwable? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(errors: Any?, e: Any?, cont: Any?): Any? {
        val collector = errors as HHHIHIIIIIHI.IIIIIHI_2?
        val throwable = e as Throwable?
        val completion = cont as HIIIHHHIHI.HHHHI_2<Any?>
        return when (_lambdaId) {
            0 -> SuspendErrorHandler(handlers, completion, 0).also {
                it.failure = throwable
                it.sink = collector
            }.invokeSuspend(Unit)

            else -> SuspendErrorHandler(handlers, completion, 1).also {
                it.failure = throwable
                it.sink = collector
            }.invokeSuspend(Unit)
        }
    }

    // Label 0 passes the failure to the handlers; label 1 resumes after they suspended.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = IIHHHHIHHHHH.IHIHHHIH_2.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                HIIIIHIIIHHI.IHIHHHIH_2.HHHIIIIHHH(result)
                val collector = sink as HHHIHIIIIIHI.IIIIIHI_2?
                val cause = IIHIHHIIIIHH.IHIHHHIH_2.IHIHHHIH(failure)
                sink = cause
                // label is set before handle runs, so that if handle suspends, resuming enters
                // branch 1. sink is reused to hold the cause while suspended.
                label = 1
                // If handle does not suspend, its return value is discarded and the cause is
                // returned at once.
                if (ErrorHandlers.handle(handlers, cause, collector, this) !== suspended) {
                    cause
                } else {
                    suspended
                }
            }

            1 -> {
                val cause = sink as Throwable?
                HIIIIHIIIHHI.IHIHHHIH_2.HHHIIIIHHH(result)
                cause
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
