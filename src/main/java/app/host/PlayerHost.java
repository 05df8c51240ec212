package app.host;

import android.util.Log;

import app.exception.ExceptionReport;

/**
 * The host of a player. Its static members log the exceptions and reports that are handed to them.
 */
public class PlayerHost {
    public static void report(Object owner, Throwable error, String message, String tag, String extra) {
        Log.e(tag, message + (extra == null ? "" : " " + extra), error);
    }

    public static void track(ExceptionReport report) {
        Log.w(report.type, report.toString());
    }
}
