// Stand-in for an internal type of Firebase of the same name (com.google.firebase), which no registry here
// serves: no server is reached. Called members only.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/** A fetched set of config values, with the rollouts they belong to. */
public class ConfigContainer {
    public final JSONObject configs;
    public final JSONArray rollouts;

    public ConfigContainer(JSONObject configs, JSONArray rollouts) {
        this.configs = configs;
        this.rollouts = rollouts;
    }
}
