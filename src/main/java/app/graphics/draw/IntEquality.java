/*
 * Static helper that reports whether two int values are equal, plus one companion instance created
 * at class load.
 */
package app.graphics.draw;

import org.jetbrains.annotations.NotNull;

public abstract class IntEquality {

    @NotNull
    public static final IntEqualityCompanion Companion = new IntEqualityCompanion();

    public static final boolean areEqual(int i, int i2) {
        if (i == i2) {
            return true;
        }
        return false;
    }

}
