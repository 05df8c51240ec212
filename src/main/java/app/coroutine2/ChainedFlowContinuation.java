/*
 * Holds the saved state of a suspended CloudDbHelper.load call; each resume stores the result,
 * flags the label and calls load again on the owning helper with this object.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedFlowContinuation extends ContinuationImpl {
    public final CloudDbHelper owner;

    public Object result;

    public CloudDbHelper parent;

    public int labelState;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }

    public ChainedFlowContinuation(CloudDbHelper $outer, Continuation completion) {
        super(completion);
        // owner is fixed at construction and is the helper whose load runs on every resume.
        this.owner = $outer;
    }
}
