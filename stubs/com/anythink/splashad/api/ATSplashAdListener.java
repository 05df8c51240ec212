// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded(boolean isTimeout);
    void onAdLoadTimeout();
    void onNoAdError(AdError adError);
    void onAdShow(ATAdInfo info);
    void onAdClick(ATAdInfo info);
    void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo);
}
