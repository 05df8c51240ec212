// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.preload.PreloadBuffer;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

public final class RewardedAdPreloader {
    private static final PreloadBuffer<RewardedAd> BUFFER = new PreloadBuffer<>(RewardedAd::new);

    private RewardedAdPreloader() {}

    public static boolean start(String preloadId, PreloadConfiguration config, PreloadCallbackV2 callback) {
        return BUFFER.start(preloadId, config, callback);
    }

    public static boolean isAdAvailable(String preloadId) { return BUFFER.isAdAvailable(preloadId); }

    public static int getNumAdsAvailable(String preloadId) { return BUFFER.getNumAdsAvailable(preloadId); }

    public static PreloadConfiguration getConfiguration(String preloadId) { return BUFFER.getConfiguration(preloadId); }

    public static RewardedAd pollAd(String preloadId) { return BUFFER.pollAd(preloadId); }
}
