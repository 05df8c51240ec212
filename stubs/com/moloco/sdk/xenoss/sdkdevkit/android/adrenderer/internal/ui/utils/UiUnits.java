// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils;

/** Ad timeline positions. */
public final class UiUnits {
    private UiUnits() {
    }

    /** The timeline position of a time in milliseconds (never before the start). */
    public static long toPosition(long millis) {
        return Math.max(0L, millis);
    }

    /** A length in pixels as density-independent pixels. */
    public static float pxToDp(int pixels) {
        return pixels / android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
}
