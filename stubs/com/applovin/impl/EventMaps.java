// Stand-in for an AppLovin SDK internal under its minified name (not served): builds the one-entry
// event map that the app's screens report.
package com.applovin.impl;

import java.util.HashMap;

public final class EventMaps {
    private EventMaps() {
    }

    public static HashMap<String, Object> of(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
