// Stand-in for an internal type of the Moloco SDK's native ad views under the obfuscated name that the app's
// merged classes call; only their unreached branches use it. No ad is shown. Called members only.
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.RenderedAdView;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData;

/** Lays a native ad's view out for the screen it is shown on. */
public final class c {
    private c() {
    }

    public static Object a(RenderedAdView view, ScreenData screen) {
        view.screen = screen;
        return view;
    }
}
