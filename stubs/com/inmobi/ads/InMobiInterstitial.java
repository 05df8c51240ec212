// Stand-in for the InMobi SDK type of the same name (com.inmobi.ads): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

import adstandin.CurrentActivity;
import adstandin.PlaceholderAd;

/** Loads from a bid response (an empty one is an invalid response) and shows over the resumed activity. */
public final class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        CurrentActivity.follow(context);
    }

    public boolean isReady() { return ready; }

    public void load(byte[] response) {
        PlaceholderAd.post(() -> {
            if (response == null || response.length == 0) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INVALID_RESPONSE_IN_LOAD, "empty response"));
                return;
            }
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo(String.valueOf(placementId), 1.0));
        });
    }

    public void show() {
        Activity activity = CurrentActivity.get();
        if (!ready || activity == null) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        PlaceholderAd.showFullScreen(activity, "Ad", () -> {
            listener.onAdDisplayed(this, new AdMetaInfo(String.valueOf(placementId), 1.0));
            listener.onAdImpression(this);
        }, () -> listener.onAdClicked(this, new HashMap<>()), null, () -> listener.onAdDismissed(this));
    }
}
