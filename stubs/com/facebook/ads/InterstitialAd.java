// Stand-in for the Meta Audience Network SDK type of the same name (com.facebook.ads): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import adstandin.CurrentActivity;
import adstandin.PlaceholderAd;

/** Loads from a bid payload (none is the SDK's no-fill) and shows over the resumed activity. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
        CurrentActivity.follow(context);
    }

    @Override public String getPlacementId() { return placementId; }
    /**
     * In this stub only destroy() invalidates the ad; the real SDK's isAdInvalidated also turns
     * true once a loaded ad expires.
     */
    @Override public boolean isAdInvalidated() { return destroyed; }
    @Override public void destroy() { destroyed = true; loaded = false; }

    public boolean isAdLoaded() { return loaded; }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() { return new InterstitialLoadAdConfigBuilder(); }
    public InterstitialShowAdConfigBuilder buildShowAdConfig() { return new InterstitialShowAdConfigBuilder(); }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        PlaceholderAd.post(() -> {
            if (destroyed) return;
            // Fill rests only on the bid string here: a null or empty bid gives error 1001 "No
            // fill" in the posted task, and any other string loads with no network request.
            if (config.bid == null || config.bid.isEmpty()) {
                if (listener != null) listener.onError(this, new AdError(1001, "No fill"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean show(InterstitialShowAdConfig config) {
        Activity activity = CurrentActivity.get();
        if (!loaded || destroyed || activity == null) return false;
        loaded = false;
        PlaceholderAd.showFullScreen(activity, "Ad", () -> {
            if (listener != null) { listener.onInterstitialDisplayed(this); listener.onLoggingImpression(this); }
        }, () -> { if (listener != null) listener.onAdClicked(this); }, null,
                () -> { if (listener != null) listener.onInterstitialDismissed(this); });
        return true;
    }

    public static final class InterstitialLoadAdConfig {
        final String bid;
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(String bid, InterstitialAdListener listener) {
            this.bid = bid;
            this.listener = listener;
        }
    }

    public static final class InterstitialLoadAdConfigBuilder {
        private String bid;
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfigBuilder withBid(String bid) { this.bid = bid; return this; }
        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) { this.listener = listener; return this; }
        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig(bid, listener); }
    }

    public static final class InterstitialShowAdConfig {}

    public static final class InterstitialShowAdConfigBuilder {
        public InterstitialShowAdConfig build() { return new InterstitialShowAdConfig(); }
    }
}
