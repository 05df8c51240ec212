/*
 * Singleton with one process-wide enabled switch, false until set.
 */
package app.registry;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {

    @NotNull
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static boolean enabled;
}
