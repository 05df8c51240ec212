// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.AdError;
import com.secmtp.sdk.core.api.PlaceholderFullScreen;

/** A rewarded placeholder: closing it after it showed counts as watched, so onReward comes before onRewardedVideoAdClosed. */
public class ATRewardVideoAd extends PlaceholderFullScreen {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) { super(placementId); }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void show(Activity activity) { showPlaceholder(activity, true); }

    @Override protected void onLoaded() { if (listener != null) listener.onRewardedVideoAdLoaded(); }
    @Override protected void onLoadFailed(AdError error) { if (listener != null) listener.onRewardedVideoAdFailed(error); }
    @Override protected void onShown(ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdPlayStart(info); }
    @Override protected void onShowFailed(AdError error, ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdPlayFailed(error, info); }
    @Override protected void onClicked(ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdPlayClicked(info); }
    @Override protected void onRewarded(ATAdInfo info) {
        if (listener != null) { listener.onRewardedVideoAdPlayEnd(info); listener.onReward(info); }
    }
    @Override protected void onClosed(ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdClosed(info); }
}
