/*
 * Runs tasks on one shared fixed-size thread pool that is built once at class load. execute
 * swallows any rejection or other throwable, so callers never see a submission failure.
 */
package app.util.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static final ThreadPoolExecutor EXECUTOR;

    static {
        // One thread more than the processor count, so 8 cores give 9. Core and max sizes are
        // equal, so extra tasks wait in the unbounded queue.
        int n = Runtime.getRuntime().availableProcessors() + 1;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(n, n, 10, TimeUnit.SECONDS, new LinkedBlockingQueue());
        EXECUTOR = threadPoolExecutor;
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable runnable) {
        try {
            EXECUTOR.execute(runnable);
        } catch (Throwable unused) {
        }
    }
}
