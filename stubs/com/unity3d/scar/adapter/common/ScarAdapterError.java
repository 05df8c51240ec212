// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): an adapter error.
// Called members only.
package com.unity3d.scar.adapter.common;

import scarapi.RegionConfig;

public final class ScarAdapterError {
    public final String message;

    public ScarAdapterError(String message) {
        this.message = message;
    }

    /** Showing the placement's ad before one has loaded. */
    public static ScarAdapterError adNotLoaded(RegionConfig config) {
        return new ScarAdapterError("No ad loaded for " + config.adUnitId);
    }
}
