// Stand-in for BidMachine's background task manager (not served): runs tasks later on its own
// thread and keeps each pending task's future until it runs.
package io.bidmachine.utils.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundTaskManager {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<Runnable, Future<?>> futures = new ConcurrentHashMap<>();

    public void removeFuture(Runnable task) {
        futures.remove(task);
    }
}
