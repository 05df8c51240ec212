/*
 * Holds the shared DEFAULT instance; loading this class runs StateRegistry.initialize and forces
 * the AdStateHolder and DeviceInfoService singletons to initialize.
 */
package app.pager.platform;

import state.AdStateHolder;
import state.DeviceInfoService;
import state.StateRegistry;

import java.util.LinkedHashMap;

public final class PlatformHolder {
    public static final PlatformHolder DEFAULT = new PlatformHolder();

    static {
        StateRegistry.initialize();
        new LinkedHashMap();
        AdStateHolder.INSTANCE.getClass();
        DeviceInfoService.INSTANCE.getClass();
    }
}
