/*
 * Holds ConfigEntry objects in one shared concurrent map keyed by app id, each read and replaced
 * whole.
 */
package cloudconfig;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud configurations in memory, by app id.
 */
public final class ConfigCache {
    public static final ConfigCache INSTANCE = new ConfigCache();
    private final ConcurrentHashMap<String, ConfigEntry> entries = new ConcurrentHashMap<>();

    public ConfigEntry get(String appId) {
        return entries.get(appId);
    }

    public void put(ConfigEntry entry) {
        // Replaces any earlier entry with the same appId; ConcurrentHashMap rejects a null appId
        // with an exception.
        entries.put(entry.appId, entry);
    }
}
