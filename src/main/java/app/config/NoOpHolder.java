/*
 * Stateless singleton with only a shared INSTANCE and no behaviour.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class NoOpHolder {
    @NotNull
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
