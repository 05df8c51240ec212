package coroutines

/** A job that its owner completes: normally, or with a failed end state. */
interface JobSupport {
    fun complete(): Boolean

    fun completeWith(state: CompletedExceptionally): Boolean
}
