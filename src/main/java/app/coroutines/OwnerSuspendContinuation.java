/*
 * Continuation for BrushBase.runSuspend. Each resume stores the result, sets the top bit of
 * resumeFlags and re-enters runSuspend with the owner and this object, with target and holder
 * available as extra fields.
 */
package app.coroutines;

public final class OwnerSuspendContinuation extends continuation.ContinuationState {
    public final BrushBase owner;
    public Object result;
    public int resumeFlags;
    public BrushBase target;
    public player.PlayerHolder holder;

    public OwnerSuspendContinuation(BrushBase owner, coroutine.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        resumeFlags |= Integer.MIN_VALUE;
        return BrushBase.runSuspend(owner, this);
    }
}
