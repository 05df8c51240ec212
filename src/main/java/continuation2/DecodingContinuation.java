/*
 * Continuation state for AdLogger.decode. It holds a label, a CharsetDecoder slot and the last
 * result. On resumption it stores the value, sets the label's sign bit and calls decode again with
 * two null arguments and itself.
 */
package continuation2;

import contexts.Continuation2;

import coroutine.ContinuationState;

import logging.AdLogger;

import java.nio.charset.CharsetDecoder;

public final class DecodingContinuation extends ContinuationState {
    public int label;
    public CharsetDecoder decoder;
    public Object result;

    public DecodingContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdLogger.decode(null, null, this);
    }
}
