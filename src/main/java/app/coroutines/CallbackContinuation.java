/*
 * Continuation state for a suspending TaskRunner.run call. Each resume stores the result, sets the
 * sign bit of resumeFlags and re-enters owner.run with this object. The delegate, handle,
 * pendingValue and state fields are available to run as extra slots.
 */
package app.coroutines;

public final class CallbackContinuation extends continuation.ContinuationState {
    public final TaskRunner owner;
    public TaskRunner delegate;
    public Object handle;
    public PendingValue pendingValue;
    public int resumeFlags;
    public Object state;
    public Object result;

    public CallbackContinuation(TaskRunner owner, coroutine.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
