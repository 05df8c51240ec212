// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import java.util.Map;

/** How a custom network adapter reports a show to the mediation. */
public interface PAGMAdCallback {
    default void onAdShowed() {}
    default void onAdClicked() {}
    default void onAdDismissed() {}
    default void onAdShowFailed(PAGMErrorModel error) {}
    default void onAdReturnRevenue(Map<String, Object> revenue) {}
}
