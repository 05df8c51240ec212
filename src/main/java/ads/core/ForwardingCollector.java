/*
 * Passes collection through to the wrapped collector, changing only the function handed to execute
 * by putting it inside a TransformWrapper; getData returns the delegate's data unchanged.
 */
package ads.core;

import app.coroutines.Collector;

import callbacks.BinaryFunction;

import coroutine.Continuation2;

import params.AnalyticsParam;

/**
 * Collector that forwards every call to a delegate, wrapping the given function first.
 */
public final class ForwardingCollector implements Collector {

    public final Collector delegate;

    public ForwardingCollector(Collector delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object execute(BinaryFunction binaryFunction, Continuation2 continuation2) {
        // A new wrapper is built on every execute call, while the continuation is passed through
        // untouched.
        TransformWrapper wrapper = new TransformWrapper(binaryFunction, null);
        return this.delegate.execute(wrapper, continuation2);
    }

    @Override
    public final AnalyticsParam getData() {
        return this.delegate.getData();
    }
}
