/*
 * Holds the suspended state of a CloudDbHelper coroutine, with the saved fields keeping locals
 * across suspension. invokeSuspend stores the result, sets the label's top bit and re-enters
 * CloudDbHelper.resume with this object.
 */
package app.ads.scar;

public final class DispatchContinuation extends continuation.ContinuationState {
    public Object result;
    public int label;
    public suspendstate.SavedState savedState;
    public int savedIndex;
    public int savedCount;
    public Object[] savedArgs;
    public final CloudDbHelper this$0;

    public DispatchContinuation(CloudDbHelper cloudDbHelper, continuationapi.Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = cloudDbHelper;
    }

    @Override // continuation.ContinuationState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, this);
    }
}
