package coroutines;

import coroutinecore.Continuation2;
import suspendbase.ContinuationState;

// Continuation state for a suspending call on SuspendWorker; the sign bit of stateFlags marks a resumed call.
public final class ContinuationOne extends ContinuationState {
    public final SuspendWorker owner;
    public AdLayoutHolder label;
    public SuspendWorker delegateFlow;
    public boolean started;
    public Object result;
    public int stateFlags;

    public ContinuationOne(SuspendWorker owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // The resumed value is stored before re-entering continueOwner, which gets it only through
        // this state object; the first argument is null.
        this.stateFlags = stateFlags | 0x80000000;
        return owner.continueOwner(null, this);
    }
}
