/*
 * Both calls forward to the coroutine dispatcher with EmptyCoroutineContext, so no context element
 * of the caller reaches it.
 */
package dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Asks a coroutine dispatcher whether to dispatch, and dispatches.
 */
public final class DispatchHelper {
    private DispatchHelper() {
    }

    /**
     * A false answer means the dispatcher lets the task run on the current thread.
     */
    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, LimitedQueue queue) {
        return dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, LimitedQueue queue, Runnable task) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
