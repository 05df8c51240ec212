// Stand-in for an internal type of Firebase of the same name (com.google.firebase), which no registry here
// serves: no server is reached. Called members only.
package com.google.firebase.remoteconfig.interop.rollouts;

import org.json.JSONArray;

/** Hears the active rollouts whenever they change. */
public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(JSONArray rollouts);
}
