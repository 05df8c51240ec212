// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.xenoss) under the made-up name that the
// app's merged classes name; only their unreached branches use it. No ad is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** The size of the ad's view, in dp. */
public final class ViewSize {
    public final float height;
    public final float width;

    public ViewSize(float height, float width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewSize && ((ViewSize) o).width == width && ((ViewSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(width) + Float.hashCode(height);
    }
}
