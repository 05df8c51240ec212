package httpcall

import java.util.concurrent.Executor

/** A call whose results are handed to its callback on [callbackExecutor]. */
class ExecutorCall(@JvmField val callbackExecutor: Executor, @JvmField val delegate: RemoteCall) : RemoteCall {
    override fun isCanceled(): Boolean = delegate.isCanceled()
}
