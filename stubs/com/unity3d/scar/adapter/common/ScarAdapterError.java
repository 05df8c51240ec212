// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): an adapter error.
// Called members only.
package com.unity3d.scar.adapter.common;

import scarapi.RegionConfig;

public final class IHIHHHIH_2 {
    public final String message;

    public IHIHHHIH_2(String message) {
        this.message = message;
    }

    /** Showing the placement's ad before one has loaded. */
    public static IHIHHHIH_2 IHIHHHIH(RegionConfig config) {
        return new IHIHHHIH_2("No ad loaded for " + config.adUnitId);
    }
}
