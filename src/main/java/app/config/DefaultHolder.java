/*
 * Empty singleton exposing only its shared INSTANCE, with no state or behaviour.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder {
    @NotNull
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
