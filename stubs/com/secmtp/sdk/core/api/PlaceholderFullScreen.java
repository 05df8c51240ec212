// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.core.api;

import android.app.Activity;

import adstandin.PlaceholderAd;

/** The common body of the interstitial and rewarded placeholders: load state and one show. */
public abstract class PlaceholderFullScreen {
    protected final String placementId;
    private boolean loading;
    private boolean ready;

    protected PlaceholderFullScreen(String placementId) { this.placementId = placementId; }

    public boolean isAdReady() { return ready; }

    public void load() {
        if (loading || ready) return;
        loading = true;
        PlaceholderAd.post(() -> {
            loading = false;
            if (placementId == null || placementId.isEmpty()) {
                onLoadFailed(new AdError("2001", "placement id is empty"));
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    protected void showPlaceholder(Activity activity, boolean rewarded) {
        ATAdInfo info = new ATAdInfo(placementId);
        if (!ready || activity == null) {
            onShowFailed(new AdError("4001", "no ad is ready"), info);
            return;
        }
        ready = false;
        PlaceholderAd.showFullScreen(activity, "Ad", () -> onShown(info), () -> onClicked(info),
                rewarded ? () -> onRewarded(info) : null, () -> onClosed(info));
    }

    protected abstract void onLoaded();
    protected abstract void onLoadFailed(AdError error);
    protected abstract void onShown(ATAdInfo info);
    protected abstract void onShowFailed(AdError error, ATAdInfo info);
    protected abstract void onClicked(ATAdInfo info);
    protected abstract void onRewarded(ATAdInfo info);
    protected abstract void onClosed(ATAdInfo info);
}
