package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Starts a coroutine whose body is a compiled suspend block (scope, continuation). */
public final class CoroutineLauncher {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<CoroutineScope, Continuation<Unit>, Object> block, int mask) {
        // The block is the coroutine's body: it gets the launched scope and the body's continuation.
        return BuildersKt.launch(scope, context, start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }
}
