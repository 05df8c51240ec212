// Stand-in for the TaurusX SDK type of the same name (com.taurusx.tax.api): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.taurusx.tax.api;

import android.app.Activity;
import android.content.Context;

import adstandin.CurrentActivity;
import adstandin.PlaceholderAd;

/** Loads from a bid payload (none fails as no fill) and shows over the resumed activity. */
public class TaurusXInterstitialAds {
    private String adUnitId;
    private OnTaurusXInterstitialListener listener;
    private boolean ready;
    private boolean destroyed;

    public TaurusXInterstitialAds(Context context) { CurrentActivity.follow(context); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setListener(OnTaurusXInterstitialListener listener) { this.listener = listener; }
    public boolean isReady() { return ready && !destroyed; }
    public void destroy() { destroyed = true; }

    public void loadInterstitialFromBid(String bidPayload) {
        PlaceholderAd.post(() -> {
            if (destroyed || listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty() || bidPayload == null || bidPayload.isEmpty()) {
                listener.onAdFailedToLoad(new TaurusXAdError(3, "no fill"));
                return;
            }
            ready = true;
            listener.onAdLoaded();
        });
    }

    public void show() {
        Activity activity = CurrentActivity.get();
        if (!isReady() || activity == null) {
            if (listener != null) listener.onAdShowFailed(new TaurusXAdError(5, "ad is not ready"));
            return;
        }
        ready = false;
        PlaceholderAd.showFullScreen(activity, "Ad", () -> { if (listener != null) listener.onAdShown(); },
                () -> { if (listener != null) listener.onAdClicked(); }, null, () -> { if (listener != null) listener.onAdClosed(); });
    }
}
