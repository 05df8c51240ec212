// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public interface PAGInteractionCallback {
    default void onAdShowed() {}
    default void onAdClicked() {}
    default void onAdDismissed() {}
    default void onAdReturnRevenue(PAGAdEcpmInfo info) {}
    default void onAdShowFailed(PAGErrorModel error) {}
}
