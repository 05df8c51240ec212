// Stand-in for an internal helper of the BidMachine SDK (io.bidmachine) under the made-up name that the app's
// merged classes call. Called members only.
package io.bidmachine;

import android.os.Handler;
import android.os.Looper;

/** Makes the handlers that the SDK posts its callbacks with. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
