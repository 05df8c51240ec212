package app.result;

/** Checks on the values that results carry. */
public final class ResultUtils {
    /** Throws a NullPointerException when value is null. */
    public static void ensureNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
