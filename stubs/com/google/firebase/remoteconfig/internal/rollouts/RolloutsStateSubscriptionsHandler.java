// Stand-in for an internal type of Firebase of the same name (com.google.firebase), which no registry here
// serves: no server is reached. Called members only.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/** Hands the active rollouts to their subscribers. */
public class RolloutsStateSubscriptionsHandler {
    /** The active configs were read: a subscriber hears their rollouts (none when nothing is active). */
    public static void notifySubscriber(RolloutsStateSubscriptionsHandler handler, Task<?> task, RolloutsStateSubscriber subscriber, ConfigContainer container) {
        if (container != null && container.rollouts != null) {
            subscriber.onRolloutsStateChanged(container.rollouts);
        }
    }
}
