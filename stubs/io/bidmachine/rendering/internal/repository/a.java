// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.model.Error;

/** The renderer's resource repository. */
public final class a {
    /** Told whether a resource loaded. */
    public interface a_2<T> {
        void onSuccess(T result);

        void onError(Error error);
    }
}
