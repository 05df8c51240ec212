package dispatchers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Tasks that run on a dispatcher with at most a limited number of runners; running counts them.
 */
public final class LimitedQueue {
    public static final AtomicIntegerFieldUpdater<LimitedQueue> RUNNING =
            AtomicIntegerFieldUpdater.newUpdater(LimitedQueue.class, "running");
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final Object lock = new Object();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    volatile int running;

    public LimitedQueue(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next queued task, or null when there is none. */
    public Runnable nextTask() {
        return tasks.poll();
    }
}
