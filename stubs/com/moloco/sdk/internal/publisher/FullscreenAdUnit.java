// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.xenoss) that the
// app's merged classes name; only their unreached branches use it. No ad is rendered. Called members only.
package com.moloco.sdk.internal.publisher;

/** A full-screen ad being shown: its ad unit id. */
public class FullscreenAdUnit {
    public final String adUnitId;

    public FullscreenAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
