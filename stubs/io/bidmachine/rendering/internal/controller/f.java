// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.Error;

/** Told when a phase of the ad loaded or failed to. */
public interface f {
    void a(e phase);

    void a(e phase, Error error);
}
