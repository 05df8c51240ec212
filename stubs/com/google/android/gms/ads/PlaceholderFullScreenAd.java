// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads;

import android.app.Activity;

import adstandin.PlaceholderAd;

/**
 * The common body of the full-screen placeholder ads (app open, interstitial, rewarded): shows the
 * placeholder, reports the impression's paid value (1000 micros, USD) and the callbacks in the
 * order the SDK gives them.
 */
public abstract class PlaceholderFullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected PlaceholderFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = ResponseInfo.placeholder(adUnitId);
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    protected void showPlaceholder(Activity activity, Runnable onReward) {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (shown || activity == null) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(3, "The ad can not be shown", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        PlaceholderAd.showFullScreen(activity, "Ad", () -> {
            if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(1, "USD", 1000L));
        }, () -> { if (cb != null) cb.onAdClicked(); }, onReward, () -> { if (cb != null) cb.onAdDismissedFullScreenContent(); });
    }

    /** Loads a placeholder: reported on the main thread; an empty ad unit id fails as the SDK's invalid request. */
    protected static <T> void deliver(String adUnitId, T ad, AdLoadCallback<T> callback) {
        PlaceholderAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads", null));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
