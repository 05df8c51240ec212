/*
 * Holds the saved state of a suspended call to IIHIHH, with the fields it keeps across suspension;
 * resuming stores the result, flags the state and calls it again with this object.
 */
package app.coroutine2;

import IHHHIIHIH.IIIHIHHIIIIH_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Function2 owner;

    public IIIHIHHIIIIH_2 collector;

    public HIIIHHHIHI.HIHIHIHHIIHIH flowCollector;

    public Object result;

    public int continuationState;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the low bits alone; for example a state of 1 becomes
        // 0x80000001.
        this.continuationState |= Integer.MIN_VALUE;
        return IHHIHIHHHHHII.IHIHHHIH_2.IIHIHH(null, null, this);
    }

    public FlowCollectContinuation(Continuation completion) {
        super(completion);
    }
}
