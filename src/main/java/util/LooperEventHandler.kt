package util

import android.os.Handler
import android.os.Looper

/** Runs posted tasks on its looper's thread. */
class LooperEventHandler(looper: Looper) {
    private val handler = Handler(looper)

    fun post(task: Runnable): Boolean = handler.post(task)
}
