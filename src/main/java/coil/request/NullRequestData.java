/*
 * Holds one shared instance whose only behavior is returning its fully qualified class name from
 * toString.
 */
package coil.request;

import org.jetbrains.annotations.NotNull;

public final class NullRequestData {
    @NotNull
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final java.lang.String toString() {
        return "coil.request.NullRequestData";
    }
}
