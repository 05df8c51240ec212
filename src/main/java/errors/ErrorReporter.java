package errors;

import android.util.Log;

/**
 * Reports an error with its code.
 */
public class ErrorReporter {
    public static void report(ErrorCode code, Throwable error) {
        Log.w("ErrorReporter", code.name(), error);
    }
}
