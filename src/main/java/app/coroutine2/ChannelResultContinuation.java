/*
 * Holds the saved state of a suspended call to HHHIIIIHHH; resuming stores the result, flags the
 * state and calls it again with a null first argument and this object.
 */
package app.coroutine2;

import IHHHIIHIH.HIIHIIIHIIH_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelResultContinuation extends ContinuationImpl {
    public HIIHIIIHIIH_2 channel;

    public Object result;

    public int continuationState;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so the lower bits of the state are left as they were.
        this.continuationState |= Integer.MIN_VALUE;
        return IHHIHIHHHHHII.IHIHHHIH_2.HHHIIIIHHH(null, this);
    }

    public ChannelResultContinuation(Continuation completion) {
        super(completion);
    }
}
