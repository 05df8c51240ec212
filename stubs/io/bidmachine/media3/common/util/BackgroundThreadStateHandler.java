// Stand-in for the BidMachine SDK's bundled media3 BackgroundThreadStateHandler (io.bidmachine.media3) under the
// made-up names that the app's merged classes call; only their unreached branches use it. Called members only.
package io.bidmachine.media3.common.util;

import com.google.common.base.Function;

/** A state kept on a background thread and changed by update functions. */
public final class BackgroundThreadStateHandler {
    public Object state;

    /** Applies the update function to the handler's state. */
    @SuppressWarnings("unchecked")
    public static void applyUpdate(BackgroundThreadStateHandler handler, Function<Object, Object> update) {
        handler.state = update.apply(handler.state);
    }
}
