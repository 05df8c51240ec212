package http

import java.util.concurrent.Executor

/** A call whose results are delivered on [executor]. */
class ExecutorServiceCall(@JvmField val executor: Executor, @JvmField val delegate: ServiceCall) : ServiceCall {
    override fun execute(): Any? = delegate.execute()
}
