// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes import; only their unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.IIIHIHIIHHHIH_2;

/** A fullscreen ad of any creative type; [HHHHI] is its type once known. */
public class IIHIHH_2 {
    public IIIHIHIIHHHIH_2 HHHHI;
}
