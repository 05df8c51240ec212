/*
 * Holds one shared DaoConfig that is created when the class loads.
 */
package config;

import callbacks.RendererService;

public abstract class DatabaseDefaults {
    /**
     * Five of the arguments come from RendererService.defaultValue() and the last is the int 5.
     */
    public static final dao.DaoConfig DEFAULT_CONFIG = new dao.DaoConfig(RendererService.defaultValue(), RendererService.defaultValue(), RendererService.defaultValue(), RendererService.defaultValue(), RendererService.defaultValue(), 5);
}
