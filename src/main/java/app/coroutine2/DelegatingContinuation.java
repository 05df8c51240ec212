/*
 * Holds the saved state of a suspended FlowChannels.collect call; resuming stores the result,
 * flags the state and calls collect again with this object.
 */
package app.coroutine2;

import IHHHIIHIH.HIIHIIIHIIH_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public HIIHIIIHIIH_2 delegate;

    public Object result;

    public int continuationState;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR changes only the top bit, so whatever state value was already held stays in the
        // low bits.
        this.continuationState |= Integer.MIN_VALUE;
        return FlowChannels.collect(null, this);
    }

    public DelegatingContinuation(Continuation completion) {
        super(completion);
    }
}
