/*
 * Holds the saved state of a suspended FlowChannels.emitAll call: each resume stores the incoming
 * result, flags the state and calls emitAll again with this object.
 */
package app.coroutine2;

import IHHHIIHIH.HIIHIIIHIIH_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoolFlowContinuation extends ContinuationImpl {
    public IHHHIIHIH.IHIIIHIHHIIIH_2 consumer;

    public Object result;

    public HIIHIIIHIIH_2 target;

    public boolean isEnabled;

    public int continuationState;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a state of 2
        // becomes 0x80000002 and the stored label survives.
        this.continuationState |= Integer.MIN_VALUE;
        return FlowChannels.emitAll(null, null, false, this);
    }

    public BoolFlowContinuation(Continuation completion) {
        super(completion);
    }
}
