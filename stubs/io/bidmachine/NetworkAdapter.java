// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/** An ad network inside BidMachine: whether it is initialized, and who waits for that. */
public abstract class NetworkAdapter {
    public final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public final AtomicBoolean isInitializing = new AtomicBoolean(false);
    public final Set<InitializationCallback> initializeCallbackSet = new CopyOnWriteArraySet<>();

    /** Hears how this network's initialization ended. */
    public interface InitializationCallback {
        void onSuccess(NetworkAdapter adapter);

        void onFail(NetworkAdapter adapter, String error);
    }
}
