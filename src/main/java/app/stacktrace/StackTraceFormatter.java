package app.stacktrace;

/** Writes stack frames as text, one line each. */
public final class StackTraceFormatter {
    private StackTraceFormatter() {
    }

    public static void append(StackTraceElement element, StringBuilder builder) {
        builder.append("  at ").append(element).append('\n');
    }
}
