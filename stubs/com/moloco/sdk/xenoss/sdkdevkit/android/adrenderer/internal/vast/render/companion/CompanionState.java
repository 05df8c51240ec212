// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

/** A companion ad's state: the timeline position it was last moved to. */
public class CompanionState {
    public Long lastPosition;
    public long shownPosition = -1L;

    /** Shows the companion from the given position. */
    public void showFrom(long position) {
        shownPosition = position;
    }
}
