/*
 * Holds one ClientSettings instance, built once at class load and shared by all users, plus a
 * helper that adds a map entry only when the value is non-empty.
 */
package ads.reporting;

import clientsettings.ClientConfiguration;
import clientsettings.ClientOptions;
import clientsettings.ClientSettings;

import java.util.LinkedHashMap;

public abstract class QueryParams {

    public static final ClientSettings httpClient = new ClientSettings(new ClientConfiguration(new ClientOptions(0)), true);

    public static final void putIfNotEmpty(LinkedHashMap linkedHashMap, String str, String str2) {
        // A null value throws NullPointerException here; an empty string is skipped, so any
        // existing entry for that key keeps its old value.
        if (str2.length() > 0) {
            linkedHashMap.put(str, str2);
        }
    }
}
