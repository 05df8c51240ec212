/*
 * Runs one of two tasks for the video player fragment. It either publishes the playback position
 * read from the fragment's TTVideoEngine, or seeks that engine to the fragment's startTime. The
 * progress branch sets the seek bar as a percentage, the progress ratio and the position in whole
 * seconds.
 */
package app.player;

import app.novel.MultiModeListener;

import com.example.syvanix.function.MyApplication;
import com.ss.ttvideoengine.TTVideoEngine;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PlayProgressTask implements Runnable {

    // 0 updates the progress, anything else seeks to the start time
    public final int mode;
    public final VideoPlayerFragment fragment;

    public PlayProgressTask(VideoPlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VideoPlayerFragment fragment = this.fragment;
                // The task may run when the fragment is no longer added, and then it does nothing.
                if (fragment.isAdded()) {
                    TTVideoEngine tTVideoEngine = fragment.videoEngine;
                    // With no engine the time counts as 0, which gives zero progress and position
                    // 0.
                    int currentPlaybackTime = tTVideoEngine != null ? tTVideoEngine.getCurrentPlaybackTime() : 0;
                    // loadState is the divisor, so both ratios are skipped while it is zero or
                    // less. With 4500 ms played and loadState 60000, progress is 450000 / 60000 =
                    // 7 by integer division, and progressRatio is 0.075 rounded half up to 0.08.
                    if (fragment.loadState > 0) {
                        fragment.getBinding().seekBar.setProgress((currentPlaybackTime * 100) / fragment.loadState);
                    }
                    int i = fragment.loadState;
                    if (i > 0) {
                        fragment.setProgressRatio(new BigDecimal(currentPlaybackTime).divide(new BigDecimal(i), 2, RoundingMode.HALF_UP).doubleValue());
                    }
                    // Converts milliseconds to whole seconds by integer division, so 4500 becomes
                    // 4.
                    fragment.setPosition(currentPlaybackTime / 1000);
                }
                return;
            default:
                // Seeks only when MyApplication.isInitPangleSdkSuc is set, the fragment is added
                // and the engine exists. startTime is narrowed to int, and a MultiModeListener in
                // mode 13 is passed as the seek listener.
                if (MyApplication.isInitPangleSdkSuc) {
                    VideoPlayerFragment fragment2 = this.fragment;
                    if (fragment2.isAdded()) {
                        TTVideoEngine tTVideoEngine2 = fragment2.videoEngine;
                        if (tTVideoEngine2 != null) {
                            tTVideoEngine2.seekTo((int) fragment2.startTime, new MultiModeListener(13));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
