package coroutines;

import coroutinecore.Continuation2;
import coroutinetypes.AdConfig2;
import coroutinetypes.StepHandle;
import suspendbase.ContinuationState;

// Continuation state for a suspending call on AnalyticsParam; the sign bit of stateFlags marks a resumed call.
public final class ContinuationFour extends ContinuationState {
    public final AnalyticsParam owner;
    public Object result;
    public AdConfig2 first;
    public AdConfig2 third;
    public int stateFlags;
    public StepHandle second;

    public ContinuationFour(AnalyticsParam owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        // The resumed value is stored before re-entering invokeStep. Unlike the others, this state
        // comes first and null comes second.
        this.result = t;
        this.stateFlags = stateFlags | 0x80000000;
        return owner.invokeStep(this, null);
    }
}
