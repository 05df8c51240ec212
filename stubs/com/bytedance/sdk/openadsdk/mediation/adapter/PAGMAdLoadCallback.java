// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.mediation.adapter;

/** How a custom network adapter reports its load to the mediation. */
public interface PAGMAdLoadCallback<T> {
    void onSuccess(T ad);
    void onFailure(PAGMErrorModel error);
}
