package handlers

import android.os.Handler
import crash.report.CrashReporter
import java.util.concurrent.Executor

/** Runs tasks on the main thread, through the main-thread handler that [owner] holds. */
class HandlerRunnable(private val owner: CrashReporter, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        (owner.secondary as Handler).post(command)
    }
}
