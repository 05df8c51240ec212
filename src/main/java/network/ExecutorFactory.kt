package network

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Makes executors whose threads come from [threads] and exit after one idle [idleUnit]. */
class ExecutorFactory(@JvmField val threads: ThreadFactory, @JvmField val idleUnit: TimeUnit) {
    fun create(poolSize: Int): ExecutorService =
        ThreadPoolExecutor(poolSize, poolSize, 1, idleUnit, LinkedBlockingQueue(), threads).apply { allowCoreThreadTimeOut(true) }
}
