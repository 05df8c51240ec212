// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.xenoss) under the made-up name that the
// app's merged classes name; only their unreached branches use it. No ad is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** The size of the ad's view, in dp. */
public final class IHIIIHIHHIIIH_2 {
    public final float height;
    public final float width;

    public IHIIIHIHHIIIH_2(float height, float width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IHIIIHIHHIIIH_2 && ((IHIIIHIHHIIIH_2) o).width == width && ((IHIIIHIHHIIIH_2) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(width) + Float.hashCode(height);
    }
}
