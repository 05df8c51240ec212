/*
 * Exposes a single public constant, DEFAULT_VALUE, which the static initializer sets to zero.
 */
package config2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConfigHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new AtomicBoolean(false);
        new HashMap<>();
    }
}
