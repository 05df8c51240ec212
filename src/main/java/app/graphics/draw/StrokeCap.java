/*
 * Value wrapper around an int stroke-cap code. Equality and hashing use only that code, and the
 * name lookup maps 0 to Butt, 1 to Round, 2 to Square and any other value to Unknown.
 */
package app.graphics.draw;

import org.jetbrains.annotations.NotNull;

public final class StrokeCap {

    @NotNull
    public static final FrameContext Companion = new FrameContext();

    public final int cap;

    /**
     * Takes a bare int, so code that holds only the number can name it; for example, 5 fails all
     * three tests and yields "Unknown".
     */
    public static String toString_impl(int i) {
        return areEqual(i, 0) ? "Butt" : areEqual(i, 1) ? "Round" : areEqual(i, 2) ? "Square" : "Unknown";
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another StrokeCap with the same code is equal; an Integer with that value is not.
        if (obj instanceof StrokeCap && this.cap == ((StrokeCap) obj).cap) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.cap);
    }

    @Override
    public final String toString() {
        return toString_impl(this.cap);
    }

    public StrokeCap(int i) {
        this.cap = i;
    }

    public static final boolean areEqual(int i, int i2) {
        return i == i2;
    }
}
