package async;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs a coroutine body on this thread, in the given context, until it completes.
 */
public final class CoroutineHelper {
    private CoroutineHelper() {
    }

    public static Object launch(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
