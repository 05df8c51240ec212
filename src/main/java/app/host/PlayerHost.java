package app.host;

import android.util.Log;

import app.exception.ExceptionReport;
import app.playback.PlaybackController;
import app.playback.PlayerEventListener;

/**
 * The host of a player: its controller and the listener of its events. Its static members log
 * the exceptions and reports that are handed to them.
 */
public class PlayerHost {
    public PlaybackController controller;
    public PlayerEventListener listener;

    public PlayerEventListener getListener() {
        return listener;
    }

    public static void report(Object owner, Throwable error, String message, String tag, String extra) {
        Log.e(tag, message + (extra == null ? "" : " " + extra), error);
    }

    public static void track(ExceptionReport report) {
        Log.w(report.type, report.toString());
    }
}
