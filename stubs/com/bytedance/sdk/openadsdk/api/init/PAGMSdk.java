// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGMSdk {
    private PAGMSdk() {}

    /** The mediation side works once the SDK has been initialised. */
    public static boolean isWorkable(Context context) { return PAGSdk.isInitSuccess(); }
}
