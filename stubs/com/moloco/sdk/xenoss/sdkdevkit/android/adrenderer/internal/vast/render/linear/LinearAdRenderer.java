// Stand-in for an internal type of the Moloco SDK that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

/** A linear (video) ad's renderer: its controls and the position it was last sought to. */
public class LinearAdRenderer {
    /** What the renderer holds: the controls view. */
    public static final class Controls {
        public Object view;
    }

    public final Controls controls = new Controls();
    public boolean skipped;
    public long position;

    /** Moves playback to the position; skip marks that the user skipped there. */
    public void seekTo(boolean skip, long position) {
        this.skipped = skip;
        this.position = position;
    }

    /** The countdown of the "go next" action: its length in seconds, and the running job once started. */
    public static final class GoNextTimer {
        public int seconds;
        public kotlinx.coroutines.Job job;
        public long startedWith;

        /** Starts the countdown of the given seconds. */
        public void start(long seconds) {
            startedWith = seconds;
        }
    }

    public final GoNextTimer goNextTimer = new GoNextTimer();
}
