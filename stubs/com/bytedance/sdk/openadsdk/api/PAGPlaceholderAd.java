// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

import adstandin.PlaceholderAd;

/** The common body of the full-screen placeholders: one show, then it is used up. */
public abstract class PAGPlaceholderAd {
    private PAGInteractionCallback callback;
    private boolean ready = true;

    protected void setCallback(PAGInteractionCallback callback) { this.callback = callback; }

    public boolean isReady() { return ready; }

    public PAGAdEcpmInfo getWinEcpm() { return new PAGAdEcpmInfo(); }

    protected void showPlaceholder(Activity activity, Runnable onReward) {
        PAGInteractionCallback cb = callback;
        if (!ready || activity == null) {
            if (cb != null) cb.onAdShowFailed(new PAGErrorModel(10001, "ad is not ready"));
            return;
        }
        ready = false;
        PlaceholderAd.showFullScreen(activity, "Ad", () -> {
            if (cb != null) { cb.onAdShowed(); cb.onAdReturnRevenue(getWinEcpm()); }
        }, () -> { if (cb != null) cb.onAdClicked(); }, onReward, () -> { if (cb != null) cb.onAdDismissed(); });
    }

    protected static <T> void deliver(String placementId, T ad, PAGLoadCallback<T> callback) {
        PlaceholderAd.post(() -> {
            if (placementId == null || placementId.isEmpty()) callback.onError(new PAGErrorModel(40006, "placement id is empty"));
            else callback.onAdLoaded(ad);
        });
    }
}
