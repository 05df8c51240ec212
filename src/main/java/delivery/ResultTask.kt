package delivery

import callback.SuccessListener
import callback.SuccessResult

/**
 * Hands [result] to [listener] when run, on the thread that runs it (the callers post it to the
 * main looper). [kind] is the caller's case number.
 */
class ResultTask(
    @JvmField val kind: Int,
    private val listener: SuccessListener,
    private val result: SuccessResult,
) : Runnable {
    override fun run() = listener.onSuccess(result)
}
