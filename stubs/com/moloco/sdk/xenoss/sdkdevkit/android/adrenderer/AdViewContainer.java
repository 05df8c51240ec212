// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.xenoss) that the
// app's merged classes name; only their unreached branches use it. No ad is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** The container of a rendered ad: shows or hides its controls, skips, and takes a click position. */
public class AdViewContainer {
    public boolean controlsShown;
    public boolean skipped;
    public Object lastClick;

    /** Shows or hides the controls. */
    public void a(boolean shown) {
        controlsShown = shown;
    }

    /** Skips the ad. */
    public void a() {
        skipped = true;
    }

    /** Takes a click at [position]. */
    public void click(Object position) {
        lastClick = position;
    }
}
