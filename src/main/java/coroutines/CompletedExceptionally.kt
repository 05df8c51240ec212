package coroutines

/** The end state of a job that failed with [cause]; [handled] tells whether the failure was already handled. */
class CompletedExceptionally(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
