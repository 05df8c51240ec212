/*
 * Exposes one shared instance through INSTANCE and declares no other members.
 */
package property.delegate;

import org.jetbrains.annotations.NotNull;

public final class DelegateHolder {

    @NotNull
    public static final DelegateHolder INSTANCE = new DelegateHolder();
}
