// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.utils.UrlHandler;

/** Told whether the controller's url opened. */
public final class h$f$i implements UrlHandler.Callback {
    final h controller;

    public h$f$i(h controller) {
        this.controller = controller;
    }

    @Override
    public void onHandled(boolean opened) {
    }
}
