/*
 * A single lazily built instance posts delayed tasks to a main-looper Handler, so each one runs on
 * the main thread.
 */
package scheduling

import android.os.Handler
import android.os.Looper

/** Runs tasks later on the main thread. */
class TaskScheduler private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    fun cancel(task: Runnable) {
        // Removes all pending posts of this same Runnable instance.
        handler.removeCallbacks(task)
    }

    companion object {
        private val scheduler by lazy { TaskScheduler() }

        @JvmStatic
        fun getInstance(): TaskScheduler = scheduler
    }
}
