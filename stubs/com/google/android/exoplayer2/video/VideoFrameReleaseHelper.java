// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the app's merged classes call its internals
// under made-up names that no served build has. Called members only.
package com.google.android.exoplayer2.video;

import android.view.Display;

/** Times video frame releases to the display's refresh rate. */
public final class VideoFrameReleaseHelper {
    private long vsyncDurationNs = -9223372036854775807L;

    /** Its display listener: takes the new default display's refresh rate (unset without one). */
    public static void onDefaultDisplayChanged(VideoFrameReleaseHelper helper, Display defaultDisplay) {
        if (defaultDisplay != null && defaultDisplay.getRefreshRate() > 0) {
            helper.vsyncDurationNs = (long) (1000000000L / defaultDisplay.getRefreshRate());
        } else {
            helper.vsyncDurationNs = -9223372036854775807L;
        }
    }

    /** Watches the default display. */
    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}
