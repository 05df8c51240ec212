// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.w;

/** Runs an element's action on the main thread; the stand-in renders nothing. */
public final class h$f$r implements Runnable {
    final w element;

    public h$f$r(w element) {
        this.element = element;
    }

    @Override
    public void run() {
    }
}
