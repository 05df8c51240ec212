/*
 * Continuation state for a suspending close routine. It keeps the engine and client being closed,
 * along with a label and the last result. On resumption it records the value, sets the label's
 * sign bit and re-enters HIHIHIHHIIHIH with two null arguments and itself.
 */
package engine;

import client.HttpClient;

import contexts.Continuation2;

import coroutine.ContinuationState;

public final class CloseContinuation extends ContinuationState {
    public HttpClientEngine engine;

    public HttpClient client;

    public int label;

    public Object result;

    public CloseContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.SizeAndLogHelpers.HIHIHIHHIIHIH(null, null, this);
    }
}
