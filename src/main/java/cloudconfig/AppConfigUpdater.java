package cloudconfig;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests fresh cloud configurations for app ids.
 */
public final class AppConfigUpdater {
    private static final Set<String> refresh = ConcurrentHashMap.newKeySet();
    private static final Set<String> requested = ConcurrentHashMap.newKeySet();

    /** Whether the app's configuration is flagged to be fetched again. */
    public static boolean needsRefresh(String appId) {
        return refresh.contains(appId);
    }

    public static void requestUpdate(List<String> appIds) {
        requested.addAll(appIds);
        refresh.removeAll(appIds);
    }
}
