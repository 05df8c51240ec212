/*
 * Contract for headers with value lists, a single-value get, names and entries, and a bulk add
 * through a BinaryFunction callback; Companion exposes PlatformHolder.DEFAULT.
 */
package app.pager.platform;

import callbacks.BinaryFunction;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface MutableHeaders {
    @NotNull
    public static final PlatformHolder Companion = PlatformHolder.DEFAULT;

    List valuesOf(String str);

    void addAll(BinaryFunction binaryFunction);

    boolean isCaseInsensitive();

    Set entries();

    String get(String str);

    Set names();

    boolean isEmpty();
}
