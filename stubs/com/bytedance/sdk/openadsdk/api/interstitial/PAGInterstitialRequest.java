// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.content.Context;

public class PAGInterstitialRequest {
    public PAGInterstitialRequest(Context context) {}
}
