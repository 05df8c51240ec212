package logs;

import android.util.Log;

/**
 * Formatted warnings of the SDK layer.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void w(String format, Object... args) {
        Log.w("DebugLog", String.format(format, args));
    }
}
