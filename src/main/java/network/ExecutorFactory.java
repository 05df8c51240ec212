/*
 * Builds fixed-size thread pools with an unbounded queue, the shared thread factory and an idle
 * limit of one idleUnit.
 */
package network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Makes executors whose threads come from threads and exit after one idle idleUnit. */
public final class ExecutorFactory {
    public final ThreadFactory threads;
    public final TimeUnit idleUnit;

    public ExecutorFactory(ThreadFactory threads, TimeUnit idleUnit) {
        this.threads = threads;
        this.idleUnit = idleUnit;
    }

    public ExecutorService create(int poolSize) {
        // Core and maximum size are equal, so the pool never grows past poolSize; extra tasks wait
        // in the queue.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(poolSize, poolSize, 1, idleUnit, new LinkedBlockingQueue<>(), threads);
        // Even core threads then exit when idle, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
