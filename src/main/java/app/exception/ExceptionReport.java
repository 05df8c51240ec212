/*
 * Holds one reported exception as six fields that are set once and never changed. It also turns
 * them into a single log text. PlayerHost.track logs that text with the report's type as the tag.
 */
package app.exception;

/** One reported exception: where it happened, its stack text, message, thread and type. */
public final class ExceptionReport {
    public final StackTraceElement element;
    public final String stack;
    public final String message;
    public final String threadName;
    public final String extra;
    public final String type;

    /**
     * The constructor is private, so create is the only way to build a report.
     */
    private ExceptionReport(StackTraceElement element, String stack, String message, String threadName, String extra, String type) {
        this.element = element;
        this.stack = stack;
        this.message = message;
        this.threadName = threadName;
        this.extra = extra;
        this.type = type;
    }

    public static ExceptionReport create(StackTraceElement element, String stack, String message, String threadName, String extra, String type) {
        return new ExceptionReport(element, stack, message, threadName, extra, type);
    }

    @Override
    public String toString() {
        // The output is type, [thread], message and "at element", then " (extra)" only when extra
        // is non-null, then a newline and the stack. With extra null, that gives "E [main] boom at
        // A.f(A.java:3)" followed by a newline and the stack.
        return type + " [" + threadName + "] " + message + " at " + element + (extra == null ? "" : " (" + extra + ")") + "\n" + stack;
    }
}
