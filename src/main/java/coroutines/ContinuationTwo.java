package coroutines;

import coroutinecore.Continuation2;
import coroutinetypes.SuspendOwner;
import suspendbase.ContinuationState;

// Continuation state for a suspending call on AdLayoutHolder; the sign bit of suspendFlags marks a resumed call.
public final class ContinuationTwo extends ContinuationState {
    public final AdLayoutHolder delegate;
    public SuspendOwner owner;
    public Object label;
    public Object result;
    public int suspendFlags;

    public ContinuationTwo(AdLayoutHolder delegate, Continuation2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        // The resumed value is stored before re-entering the static resumeLayout, which receives
        // the delegate and this state.
        this.result = t;
        this.suspendFlags = suspendFlags | 0x80000000;
        return AdLayoutHolder.resumeLayout(delegate, this);
    }
}
