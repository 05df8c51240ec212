package tasks

import app.task2.AdLayoutHolder
import httpcall.ExecutorCall
import httpcall.RemoteResponse
import httpcall.ResultCallback
import java.io.IOException

/** Hands a call's result to its callback on the callback executor: kind 10 a response, kind 11 a failure. */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val holder: AdLayoutHolder,
    @JvmField val callback: ResultCallback,
    @JvmField val payload: Any?,
) : Runnable {
    override fun run() {
        val call = holder.secondary as ExecutorCall
        if (kind == 10) {
            // A call cancelled while its response was on the way reports a failure instead.
            if (call.isCanceled()) {
                callback.onFailure(call, IOException("Canceled"))
            } else {
                callback.onResponse(call, payload as RemoteResponse)
            }
        } else {
            callback.onFailure(call, payload as Throwable)
        }
    }
}
