// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

/** A linear (video) ad's renderer: its controls and the position it was last sought to. */
public class HHHI_2 {
    /** What the renderer holds: the controls view. */
    public static final class Controls {
        public Object IHII;
    }

    public final Controls HIIIH = new Controls();
    public boolean skipped;
    public long position;

    /** Moves playback to the position; skip marks that the user skipped there. */
    public void IIIIIHI(boolean skip, long position) {
        this.skipped = skip;
        this.position = position;
    }

    /** The countdown of the "go next" action: its length in seconds, and the running job once started. */
    public static final class GoNextTimer {
        public int HIIHHHIHHIIHH;
        public kotlinx.coroutines.Job IIIHIIHHHI;
        public long startedWith;

        /** Starts the countdown of the given seconds. */
        public void IHIHHHIH(long seconds) {
            startedWith = seconds;
        }
    }

    public final GoNextTimer HHHIHIHIHHH = new GoNextTimer();
}
