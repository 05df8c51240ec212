/*
 * Continuation for DeviceIdProvider.emit. On resume it records the result, sets the top bit of
 * resumeFlags and calls flow.emit again with a null value and this continuation.
 */
package app.coroutines;

public final class CollectContinuation extends continuation.ContinuationState {
    public final DeviceIdProvider flow;
    public Object result;
    public int resumeFlags;

    public CollectContinuation(DeviceIdProvider flow, coroutine.Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        resumeFlags |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
