// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes import; only their unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdRendererError;

/** Told how an ad's load ends. */
public interface AdRendererLoadListener {
    void onLoadTimeout(AdLoadTimeoutError timeoutError);

    void onLoadError(AdRendererError internalError);

    void a();
}
