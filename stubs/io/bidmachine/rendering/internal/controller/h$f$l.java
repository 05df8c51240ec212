// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.controller;

import kotlin.coroutines.Continuation;

public final class h$f$l extends ElementCommand {
    final long delay;
    public h$f$l(h controller, String target, String command, Class<?> type, String typeName, Continuation<?> continuation, long delay) {
        super(controller, target, command, type, typeName);
        this.delay = delay;
    }
}
