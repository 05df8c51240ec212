/*
 * Maps a serial descriptor and a string to the name used in JSON; Builtins points at the shared
 * holder singleton.
 */
package app.json;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public interface JsonNamingStrategy {
    @NotNull
    public static final BuiltinsHolder Builtins = BuiltinsHolder.INSTANCE;

    String serialNameForJson(SerialDescriptor serialDescriptor, String str);
}
