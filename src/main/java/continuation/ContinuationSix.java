/*
 * Holds the suspended state of StateChecker.resumeCheck between resumptions: the value it was
 * resumed with, an owner and a flags word.
 */
package continuation;

import coroutinecore.Continuation2;
import ops.ContinuationOwner;
import suspendbase.ContinuationState;

// Continuation state for StateChecker.resumeCheck; the sign bit of flags marks a resumed call.
public final class ContinuationSix extends ContinuationState {

    public int flags;

    public ContinuationOwner owner;

    public final StateChecker marker;

    public Object result;

    public ContinuationSix(StateChecker marker, Continuation2 completion) {
        super(completion);
        this.marker = marker;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // OR-ing 0x80000000 sets only the sign bit and keeps the lower 31 bits. resumeCheck is
        // then re-entered with this object and a null first argument.
        this.flags = flags | 0x80000000;
        return marker.resumeCheck(null, this);
    }
}
