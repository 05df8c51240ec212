// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

import android.app.Activity;

import adstandin.CurrentActivity;
import adstandin.PlaceholderAd;

/** Loads from a bid response (an empty one fails as unparsable) and shows over the resumed activity. */
public class InterstitialAd implements AdLoad {
    private final String adUnitId;
    private boolean loaded;
    private boolean destroyed;

    InterstitialAd(String adUnitId) { this.adUnitId = adUnitId; }

    String getAdUnitId() { return adUnitId; }

    void markShown() { loaded = false; }

    @Override public boolean isLoaded() { return loaded && !destroyed; }

    @Override
    public void load(String bidResponseJson, Listener listener) {
        PlaceholderAd.post(() -> {
            if (bidResponseJson == null || bidResponseJson.isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(new MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_BID_PARSE_ERROR, "empty bid response"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoadSuccess(new MolocoAd(adUnitId));
        });
    }

    public void show(InterstitialAdShowListener listener) {
        Activity activity = CurrentActivity.get();
        MolocoAd ad = new MolocoAd(adUnitId);
        if (!isLoaded() || activity == null) {
            if (listener != null) listener.onAdShowFailed(new MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "ad is not loaded"));
            return;
        }
        loaded = false;
        PlaceholderAd.showFullScreen(activity, "Ad", () -> { if (listener != null) listener.onAdShowSuccess(ad); },
                () -> { if (listener != null) listener.onAdClicked(ad); }, null, () -> { if (listener != null) listener.onAdHidden(ad); });
    }

    public void destroy() { destroyed = true; }
}
