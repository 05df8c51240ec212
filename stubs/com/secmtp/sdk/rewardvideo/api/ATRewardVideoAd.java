// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.AdError;

import adstandin.FullScreenPlaceholder;

/** A rewarded placeholder: closing it after it showed counts as watched, so onReward comes before onRewardedVideoAdClosed. */
public class ATRewardVideoAd {
    private final FullScreenPlaceholder ad;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        ATAdInfo info = new ATAdInfo(placementId);
        ad = new FullScreenPlaceholder(placementId, new FullScreenPlaceholder.Events() {
            @Override public void loaded() { if (listener != null) listener.onRewardedVideoAdLoaded(); }
            @Override public void loadFailed(String code, String desc) { if (listener != null) listener.onRewardedVideoAdFailed(new AdError(code, desc)); }
            @Override public void shown() { if (listener != null) listener.onRewardedVideoAdPlayStart(info); }
            @Override public void showFailed(String code, String desc) { if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError(code, desc), info); }
            @Override public void clicked() { if (listener != null) listener.onRewardedVideoAdPlayClicked(info); }
            @Override public void rewarded() { if (listener != null) { listener.onRewardedVideoAdPlayEnd(info); listener.onReward(info); } }
            @Override public void closed() { if (listener != null) listener.onRewardedVideoAdClosed(info); }
        });
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public boolean isAdReady() { return ad.isReady(); }

    public void load() { ad.load(); }

    public void show(Activity activity) { ad.show(activity, true); }
}
