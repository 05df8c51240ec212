// Stand-in for the TaurusX SDK type of the same name (com.taurusx.tax.api): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.taurusx.tax.api;

public interface OnTaurusXInterstitialListener {
    void onAdLoaded();
    void onAdFailedToLoad(TaurusXAdError adError);
    void onAdShown();
    void onAdShowFailed(TaurusXAdError adError);
    void onAdClicked();
    void onAdClosed();
}
