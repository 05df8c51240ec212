// Stand-in for an internal type of the Vungle SDK (com.vungle.ads), which no registry here serves.
// Called members only.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;
import java.util.Map;

/** The SDK's preferences, kept in memory. */
public class FilePreferences {
    private final Map<String, Object> values = new HashMap<>();

    /** Replaces the stored values with the given ones. */
    public static void replaceAll(FilePreferences prefs, HashMap<String, Object> data) {
        synchronized (prefs.values) {
            prefs.values.clear();
            prefs.values.putAll(data);
        }
    }

    public Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }
}
