/*
 * Completes a PreloadedAd request by taking an already prepared ad from the matching preloader
 * queue instead of starting a new request, then notifying the listener. kind selects app open (0),
 * rewarded (1) or interstitial (any other value), and each branch runs the same steps on its own
 * ad class. On success, the ad, its response info, the loaded flag and a timestamp are stored on
 * the request before the loaded event is reported and onLoadSuccess runs. On failure, a
 * load-failed event is reported and onLoadError runs.
 */
package ads2;

import app.ads.bidding.AdMessages;
import ads.reporting.AdEventReporter;
import kotlin.jvm.functions.Function0;
import ad.mediation.fullscreen.AdLoadListener;
import kotlin.Unit;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

/**
 * Implements Function0<Unit> so it can be passed wherever Kotlin code expects a no-argument
 * function. Nothing loads at construction; all work happens when invoke is called.
 */
public final class AdLoadTask implements Function0<Unit> {
    // 0 = app open, 1 = rewarded, anything else = interstitial
    public final int kind;
    /**
     * Receives the polled ad and its load state, and supplies the ad config whose mediation id
     * names the preloader queue to read.
     */
    public final PreloadedAd request;
    /**
     * Each invoke calls exactly one of its two methods, once.
     */
    public final AdLoadListener callback;

    /**
     * Arguments come in a different order from the fields: the request and listener first, kind
     * last.
     */
    public AdLoadTask(
                              PreloadedAd preloadedad, AdLoadListener adloadlistener, int k) {
        this.kind = k;
        this.request = preloadedad;
        this.callback = adloadlistener;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                AppOpenAd appopenad;
                PreloadedAd preloadedad = this.request;
                AdLoadListener adloadlistener = this.callback;
                // pollAd is only attempted after isAdAvailable reports an ad for this mediation
                // id. A null from pollAd is still possible and leads to the same failure steps.
                boolean flag = AppOpenAdPreloader.isAdAvailable(preloadedad.getAdConfig().getAdMediationId());
                if (flag) {
                    appopenad = AppOpenAdPreloader.pollAd(preloadedad.getAdConfig().getAdMediationId());
                    if (appopenad != null) {
                        // The request is fully filled and marked loaded before the event is
                        // reported and the listener runs, so both observe a complete request.
                        preloadedad.setAppOpenAd(appopenad);
                        preloadedad.applyResponseInfo(appopenad.getResponseInfo());
                        preloadedad.setLoaded(true);
                        // Stores the current time in epoch milliseconds as the last show time at
                        // the moment of loading.
                        preloadedad.setLastShowTime(System.currentTimeMillis());
                        AdEventReporter.reportLoaded(preloadedad, preloadedad.getAdConfig());
                        adloadlistener.onLoadSuccess(preloadedad);
                    } else {
                        // Both failure paths, null poll and nothing available, run the same
                        // reporting and callback steps. The listener receives the ad config rather
                        // than the request.
                        AdEventReporter.reportLoadFailed(
                                preloadedad,
                                AdMessages.get(""),
                                AdMessages.get(""),
                                preloadedad.getAdConfig());
                        AdMessages.get("");
                        adloadlistener.onLoadError(
                                preloadedad.getAdConfig(),
                                AdMessages.get(""),
                                AdMessages.get(""));
                    }
                } else {
                    AdEventReporter.reportLoadFailed(
                            preloadedad,
                            AdMessages.get(""),
                            AdMessages.get(""),
                            preloadedad.getAdConfig());
                    AdMessages.get("");
                    adloadlistener.onLoadError(
                            preloadedad.getAdConfig(),
                            AdMessages.get(""),
                            AdMessages.get(""));
                }
                // invoke has no result beyond its effects on the request, the reporter and the
                // listener.
                return Unit.INSTANCE;
            // The locals declared in case 0 are reused here because all cases share the switch
            // block's scope.
            case 1:
                preloadedad = this.request;
                adloadlistener = this.callback;
                RewardedAd rewardedad;
                flag = RewardedAdPreloader.isAdAvailable(preloadedad.getAdConfig().getAdMediationId());
                if (flag) {
                    rewardedad = RewardedAdPreloader.pollAd(preloadedad.getAdConfig().getAdMediationId());
                    if (rewardedad != null) {
                        preloadedad.setRewardedAd(rewardedad);
                        preloadedad.applyResponseInfo(rewardedad.getResponseInfo());
                        preloadedad.setLoaded(true);
                        preloadedad.setLastShowTime(System.currentTimeMillis());
                        AdEventReporter.reportLoaded(preloadedad, preloadedad.getAdConfig());
                        adloadlistener.onLoadSuccess(preloadedad);
                    } else {
                        AdEventReporter.reportLoadFailed(
                                preloadedad,
                                AdMessages.get(""),
                                AdMessages.get(""),
                                preloadedad.getAdConfig());
                        AdMessages.get("");
                        adloadlistener.onLoadError(
                                preloadedad.getAdConfig(),
                                AdMessages.get(""),
                                AdMessages.get(""));
                    }
                } else {
                    AdEventReporter.reportLoadFailed(
                            preloadedad,
                            AdMessages.get(""),
                            AdMessages.get(""),
                            preloadedad.getAdConfig());
                    AdMessages.get("");
                    adloadlistener.onLoadError(
                            preloadedad.getAdConfig(),
                            AdMessages.get(""),
                            AdMessages.get(""));
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here. For example, kind 5 loads an interstitial.
            default:
                preloadedad = this.request;
                InterstitialAd interstitialad;

                adloadlistener = this.callback;
                flag = InterstitialAdPreloader.isAdAvailable(preloadedad.getAdConfig().getAdMediationId());
                if (flag) {
                    interstitialad = InterstitialAdPreloader.pollAd(
                            preloadedad.getAdConfig().getAdMediationId());
                    if (interstitialad != null) {
                        preloadedad.setInterstitialAd(interstitialad);
                        preloadedad.applyResponseInfo(interstitialad.getResponseInfo());
                        preloadedad.setLoaded(true);
                        preloadedad.setLastShowTime(System.currentTimeMillis());
                        AdEventReporter.reportLoaded(preloadedad, preloadedad.getAdConfig());
                        adloadlistener.onLoadSuccess(preloadedad);
                    } else {
                        AdEventReporter.reportLoadFailed(
                                preloadedad,
                                AdMessages.get(""),
                                AdMessages.get(""),
                                preloadedad.getAdConfig());
                        AdMessages.get("");
                        adloadlistener.onLoadError(
                                preloadedad.getAdConfig(),
                                AdMessages.get(""),
                                AdMessages.get(""));
                    }
                } else {
                    AdEventReporter.reportLoadFailed(
                            preloadedad,
                            AdMessages.get(""),
                            AdMessages.get(""),
                            preloadedad.getAdConfig());
                    AdMessages.get("");
                    adloadlistener.onLoadError(
                            preloadedad.getAdConfig(),
                            AdMessages.get(""),
                            AdMessages.get(""));
                }
                return Unit.INSTANCE;
        }
    }
}
