package errors;

import android.util.Log;

/**
 * Reports an error with its code.
 */
public class ErrorReporter {
    /** Who hears the errors of a click. */
    public final Listeners listeners = new Listeners();

    /** A list of error listeners that is read through a copy. */
    public static final class Listeners {
        private final java.util.List<clickhandling.ErrorListener> list = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void add(clickhandling.ErrorListener listener) {
            list.add(listener);
        }

        public void remove(clickhandling.ErrorListener listener) {
            list.remove(listener);
        }

        public java.util.ArrayList<clickhandling.ErrorListener> snapshot() {
            return new java.util.ArrayList<>(list);
        }
    }

    public static void report(ErrorCode code, Throwable error) {
        Log.w("ErrorReporter", code.name(), error);
    }
}
