// Stand-in for the RTC SDK's native log writer (com.bytertc.volcbaselog): writes to android.util.Log.
package com.bytertc.volcbaselog;

import android.util.Log;

public final class VolcBaseLogNative {
    private VolcBaseLogNative() {
    }

    public static void writeLogContent(String tag, int level, String content) {
        Log.println(level <= 1 ? Log.DEBUG : Log.INFO, tag, content);
    }
}
