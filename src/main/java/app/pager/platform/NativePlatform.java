/*
 * Singleton ComposableRenderer for the native platform: every NativePlatform equals every other,
 * all share one fixed hash code so equal values hash alike, and toString gives "Native".
 */
package app.pager.platform;

import render.ComposableRenderer;

import org.jetbrains.annotations.NotNull;

public final class NativePlatform extends ComposableRenderer {
    @NotNull
    public static final NativePlatform INSTANCE = new NativePlatform();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof NativePlatform) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1059277600;
    }

    @Override
    public final String toString() {
        return "Native";
    }
}
