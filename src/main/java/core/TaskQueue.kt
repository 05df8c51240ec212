package core

import java.util.concurrent.Executors

/** The analytics pipe's own background queue: tasks run one after another. */
object TaskQueue {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }
}
