// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.PlaceholderFullScreen;

public class ATInterstitial extends PlaceholderFullScreen {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) { super(placementId); }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void show(Activity activity) { showPlaceholder(activity, false); }

    @Override protected void onLoaded() { if (listener != null) listener.onInterstitialAdLoaded(); }
    @Override protected void onLoadFailed(AdError error) { if (listener != null) listener.onInterstitialAdLoadFail(error); }
    @Override protected void onShown(ATAdInfo info) {
        if (listener != null) { listener.onInterstitialAdShow(info); listener.onInterstitialAdVideoStart(info); }
    }
    @Override protected void onShowFailed(AdError error, ATAdInfo info) { if (listener != null) listener.onInterstitialAdVideoError(error); }
    @Override protected void onClicked(ATAdInfo info) { if (listener != null) listener.onInterstitialAdClicked(info); }
    @Override protected void onRewarded(ATAdInfo info) {}
    @Override protected void onClosed(ATAdInfo info) {
        if (listener != null) { listener.onInterstitialAdVideoEnd(info); listener.onInterstitialAdClose(info); }
    }
}
