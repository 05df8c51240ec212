/*
 * Singleton ComposableRenderer for the JVM platform: every JvmPlatform equals every other, all
 * share one fixed hash code so equal values hash alike, and toString gives "Jvm".
 */
package app.pager.platform;

import render.ComposableRenderer;

import org.jetbrains.annotations.NotNull;

public final class JvmPlatform extends ComposableRenderer {
    @NotNull
    public static final JvmPlatform INSTANCE = new JvmPlatform();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof JvmPlatform) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1051825272;
    }

    @Override
    public final String toString() {
        return "Jvm";
    }
}
