package coroutines;

import coroutinecore.Continuation2;
import coroutinetypes.SuspendHelper;
import suspendbase.ContinuationState;

// Continuation state for a suspending call on SuspendWorker; the sign bit of flags marks a resumed call.
public final class ContinuationThree extends ContinuationState {
    public final SuspendWorker adapter;
    public Object result;
    public SuspendWorker owner;
    public SuspendHelper helper;
    public Object input;
    public Object label;
    public int flags;

    public ContinuationThree(SuspendWorker adapter, Continuation2 completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        // The resumed value is stored before re-entering continueAdapter, which gets it only
        // through this state object; the first argument is null.
        this.result = t;
        this.flags = flags | 0x80000000;
        return adapter.continueAdapter(null, this);
    }
}
