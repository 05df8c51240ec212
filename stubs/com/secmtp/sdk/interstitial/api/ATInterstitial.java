// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.AdError;

import adstandin.FullScreenPlaceholder;

/**
 * This stub loads no ad from the network, unlike TopOn: a full-screen placeholder's events are
 * passed on to the listener, and the constructor does not use the context.
 */
public class ATInterstitial {
    private final FullScreenPlaceholder ad;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        ATAdInfo info = new ATAdInfo(placementId);
        ad = new FullScreenPlaceholder(placementId, new FullScreenPlaceholder.Events() {
            @Override public void loaded() { if (listener != null) listener.onInterstitialAdLoaded(); }
            @Override public void loadFailed(String code, String desc) { if (listener != null) listener.onInterstitialAdLoadFail(new AdError(code, desc)); }
            @Override public void shown() { if (listener != null) { listener.onInterstitialAdShow(info); listener.onInterstitialAdVideoStart(info); } }
            @Override public void showFailed(String code, String desc) { if (listener != null) listener.onInterstitialAdVideoError(new AdError(code, desc)); }
            @Override public void clicked() { if (listener != null) listener.onInterstitialAdClicked(info); }
            @Override public void rewarded() {}
            @Override public void closed() { if (listener != null) { listener.onInterstitialAdVideoEnd(info); listener.onInterstitialAdClose(info); } }
        });
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public boolean isAdReady() { return ad.isReady(); }

    public void load() { ad.load(); }

    public void show(Activity activity) { ad.show(activity, false); }
    /**
     * The config is ignored here, so this call shows the same way as show(activity).
     */
    public void show(Activity activity, com.secmtp.sdk.core.api.ATShowConfig config) { show(activity); }
}
