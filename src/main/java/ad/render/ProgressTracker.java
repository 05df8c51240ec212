/*
 * Keeps the current ProgressState and, when it changes, pushes the new state to every registered
 * AdLayoutView2. Each view gets its pageState replaced, then each ProgressListener in its
 * viewCache is notified, then it is laid out again at its container's current size.
 */
package ad.render;

import app.listeners.ListenerRegistry;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ProgressTracker {

    /**
     * The state must never be null, because setState calls equals on it.
     */
    public ProgressState state;
    public final ListenerRegistry listeners;

    public ProgressTracker(ProgressState initial) {
        listeners = new ListenerRegistry(1);
        state = initial;
    }

    public final void setState(ProgressState progressState) {
        // A state equal to the current one, as ProgressState.equals defines it, changes nothing
        // and notifies no one.
        if (!state.equals(progressState)) {
            state = progressState;
            ListenerRegistry registry = listeners;
            // Registry entries are copied into a new list and the loop walks that copy; each entry
            // must be an AdLayoutView2 or the cast fails.
            ArrayList snapshot = new ArrayList();
            registry.copyTo(snapshot);

            for (AdLayoutView2 view : (ArrayList<AdLayoutView2>) snapshot) {
                view.pageState = progressState;
                for (Map.Entry entry : (Set<Map.Entry>) view.viewCache.entrySet()) {
                    if (entry.getValue() instanceof ProgressListener) {
                        ((ProgressListener) entry.getValue()).onStateChanged(view.pageState);
                    }
                }
                View container = view.container;
                // Layout uses the container's current measured size, which is 0 by 0 if the view
                // has not been laid out yet.
                view.layoutItems(container.getWidth(), container.getHeight());
            }
        }
    }
}
