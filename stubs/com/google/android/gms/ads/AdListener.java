// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
