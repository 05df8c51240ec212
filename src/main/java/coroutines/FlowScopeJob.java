/*
 * Serves as the completion of a block. When the block ends, its caller is resumed with Unit on
 * success, or with the same failure. The resume goes through intercepted, so it runs on the
 * caller's dispatcher. The block's own result value is dropped.
 */
package coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The completion of a flow's inner block: resumes the collecting caller, through its dispatcher, when the block ends. */
public final class FlowScopeJob implements Continuation<Object> {
    private final Continuation<Unit> caller;
    private final CoroutineContext context;

    public FlowScopeJob(Continuation<Unit> caller, CoroutineContext context) {
        this.caller = caller;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = Unit.INSTANCE;
        try {
            // Rethrows a failed Result so that it can be rewrapped as a failure for the caller; a
            // successful value is replaced by Unit.
            ResultKt.throwOnFailure(result);
        } catch (Throwable exception) {
            outcome = ResultKt.createFailure(exception);
        }
        IntrinsicsKt.intercepted(caller).resumeWith(outcome);
    }
}
