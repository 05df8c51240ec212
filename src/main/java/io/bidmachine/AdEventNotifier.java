/*
 * Runnable that delivers one ad lifecycle event to the listener of the ad held by a
 * DefaultAdProcessCallback, with the event chosen by the integer given at construction. Each run
 * reads the listener at that moment, logs the event and calls the matching callback, and does
 * nothing when no suitable listener is set.
 */
package io.bidmachine;

public final class AdEventNotifier implements Runnable {
    public final int eventType;
    public final DefaultAdProcessCallback ad;

    public AdEventNotifier(DefaultAdProcessCallback ad, int eventType) {
        this.eventType = eventType;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 map to loaded, impression, clicked and rewarded. Code 4 and any other value
        // fall through to expired, so a code of 7 calls onAdExpired.
        switch (this.eventType) {
            case 0:
                if (ad.ad.listener != null) {
                    ad.ad.log("notify AdLoaded");
                    ad.ad.listener.onAdLoaded(ad.ad);
                }
                break;
            case 1:
                if (ad.ad.listener != null) {
                    ad.ad.log("notify AdImpression");
                    ad.ad.listener.onAdImpression(ad.ad);
                }
                break;
            case 2:
                if (ad.ad.listener != null) {
                    ad.ad.log("notify AdClicked");
                    ad.ad.listener.onAdClicked(ad.ad);
                }
                break;
            case 3:
                // The rewarded event reaches only listeners that also implement
                // AdRewardedListener. instanceof is false for null, so no separate null check is
                // needed here.
                if (ad.ad.listener instanceof AdRewardedListener) {
                    ad.ad.log("notify AdRewarded");
                    ((AdRewardedListener) ad.ad.listener).onAdRewarded(ad.ad);
                }
                break;
            case 4:
            default:
                if (ad.ad.listener != null) {
                    ad.ad.log("notify AdExpired");
                    ad.ad.listener.onAdExpired(ad.ad);
                }
                break;
        }
    }
}
