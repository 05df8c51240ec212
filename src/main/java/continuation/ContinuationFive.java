package continuation;

import ads.mediation.LazyFactory;
import coroutinecore.Continuation2;
import suspendbase.ContinuationState;

// Continuation state for LazyFactory.runLazy; the sign bit of flags marks a resumed call.
public final class ContinuationFive extends ContinuationState {

    public int flags;

    public StateChecker marker;

    public Object result;

    public ContinuationFive(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object t) {
        // The resumed value is stored before calling the static LazyFactory.runLazy, which gets it
        // only through this state.
        this.result = t;
        this.flags = flags | 0x80000000;
        return LazyFactory.runLazy(null, this);
    }
}
