package configdb;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes cloud configurations to their database; loadedApps are the app ids written.
 */
public final class ConfigDbManager {
    public final Object helper;
    public final ConcurrentHashMap<String, Boolean> loadedApps = new ConcurrentHashMap<>();

    public ConfigDbManager(Object helper) {
        this.helper = helper;
    }
}
