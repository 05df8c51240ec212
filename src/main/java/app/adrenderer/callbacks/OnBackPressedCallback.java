/*
 * Base class for back-press handlers. Each handler holds an enabled flag, a list of Cancellables
 * and an optional dispatcher hook, and subclasses supply handleOnBackPressed.
 */
package app.adrenderer.callbacks;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    public boolean enabled;
    /**
     * Copy-on-write list, so iteration in cancelAll sees a snapshot even if entries are added
     * while it runs.
     */
    public final CopyOnWriteArrayList cancellables = new CopyOnWriteArrayList();
    public Function0 dispatcher;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    /**
     * Calls cancel on every entry present when iteration starts. Entries are not removed, so a
     * second call cancels them again.
     */
    public final void cancelAll() {
        Iterator iterator = this.cancellables.iterator();

        while (iterator.hasNext()) {
            ((Cancellable) iterator.next()).cancel();
        }

    }
}
