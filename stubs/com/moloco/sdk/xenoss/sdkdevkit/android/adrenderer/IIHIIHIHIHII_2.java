// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes import; only their unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.IHIHHHIH_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.IIHIHIIH_2;

/** Told how a fullscreen ad's load ends. */
public interface IIHIIHIHIHII_2 {
    void IHIIIHIHHIIIH(IHIHHHIH_2 timeoutError);

    void IIIIIHI(IIHIHIIH_2 internalError);

    void a();
}
