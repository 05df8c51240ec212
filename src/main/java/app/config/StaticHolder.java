/*
 * Singleton without state or methods; only its INSTANCE is exposed.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class StaticHolder {
    @NotNull
    public static final StaticHolder INSTANCE = new StaticHolder();
}
