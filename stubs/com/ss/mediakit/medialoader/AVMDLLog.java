// Stand-in for a type of the TTVideoEngine media loader (com.ss.mediakit), which no registry here serves:
// nothing is loaded. Called members only.
package com.ss.mediakit.medialoader;

/** The media loader's log. */
public class AVMDLLog {
    /** Makes a log line only when it is written. */
    public interface LogMessageSupplier {
        String get();
    }

    public static void d(String tag, LogMessageSupplier message) {
        android.util.Log.d(tag, message.get());
    }
}
