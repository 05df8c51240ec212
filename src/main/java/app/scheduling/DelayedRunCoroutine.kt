package app.scheduling

import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import kotlinx.coroutines.delay

/**
 * Delay is skipped for zero or negative values, so the task then runs without suspending.
 */
internal class DelayedRunCoroutine(
    private val delayMillis: Long,
    private val taskManager: CoroutineTaskManager,
    private val task: Runnable,
) {

    /**
     * Executes the task after delay and removes it from manager.
     *
     * If delay <= 0, the task runs immediately.
     */
    suspend fun run() {
        if (delayMillis > 0) {
            delay(delayMillis)
        }
        // Any failure from the task is swallowed so the task is always removed from the manager
        // afterwards.
        try {
            task.run()
        } catch (ignored: Throwable) {
        }
        taskManager.cancel(task)
    }
}
