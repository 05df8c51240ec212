/*
 * Provides a lifecycle that is permanently in the RESUMED state, with one shared owner whose
 * getLifecycle returns the shared instance. Adding an observer immediately drives it through
 * onCreate, onStart and onResume in that order, and since the state never changes afterwards, no
 * later callbacks ever arrive.
 */
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import org.jetbrains.annotations.NotNull;

public final class GlobalLifecycle extends Lifecycle {
    @NotNull
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver defaultLifecycleObserver) {
        // The callbacks are invoked directly rather than through event dispatch, so only
        // DefaultLifecycleObserver is accepted; any other observer type, and null, fails here.
        if (!(defaultLifecycleObserver instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(defaultLifecycleObserver
                    + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) defaultLifecycleObserver;
        GlobalLifecycleOwner globalLifecycleOwner = owner;
        defaultObserver.onCreate(globalLifecycleOwner);
        defaultObserver.onStart(globalLifecycleOwner);
        defaultObserver.onResume(globalLifecycleOwner);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    /**
     * Nothing to detach: an observer gets all of its callbacks inside addObserver and none after
     * it.
     */
    @Override
    public final void removeObserver(LifecycleObserver defaultLifecycleObserver) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
