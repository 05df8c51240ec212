package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Coroutine helpers that the app's Java code calls.
 */
public final class CoroutineHelper {
    private CoroutineHelper() {
    }

    /** Hands an uncaught failure to the context's exception handler, or the thread's. */
    public static void handleException(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }
}
