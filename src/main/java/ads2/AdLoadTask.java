package ads2;

import app.ads.bidding.AdMessages;
import ads.reporting.AdEventReporter;
import functions.Function0;
import ad.mediation.fullscreen.AdLoadListener;
import runtime.UnitValue;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

public final class AdLoadTask implements Function0 {
    // 0 = app open, 1 = rewarded, anything else = interstitial
    public final int kind;
    public final PreloadedAd request;
    public final AdLoadListener callback;

    public AdLoadTask(
                              PreloadedAd preloadedad, AdLoadListener adloadlistener, int k) {
        this.kind = k;
        this.request = preloadedad;
        this.callback = adloadlistener;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AppOpenAd appopenad;
                PreloadedAd preloadedad = this.request;
                AdLoadListener adloadlistener = this.callback;
                boolean flag = AppOpenAdPreloader.isAdAvailable(preloadedad.spec.adMediationId);
                if (flag) {
                    appopenad = AppOpenAdPreloader.pollAd(preloadedad.spec.adMediationId);
                    if (appopenad != null) {
                        preloadedad.appOpenAd = appopenad;
                        preloadedad.applyResponseInfo(appopenad.getResponseInfo());
                        preloadedad.loaded = true;
                        preloadedad.loadTime = System.currentTimeMillis();
                        AdEventReporter.logLoadSuccess(preloadedad, preloadedad.showParams);
                        adloadlistener.onLoadSuccess(preloadedad);
                    } else {
                        AdEventReporter.logLoadError(
                                preloadedad,
                                AdMessages.get(""),
                                AdMessages.get(""),
                                preloadedad.showParams);
                        AdMessages.get("");
                        adloadlistener.onLoadError(
                                preloadedad.spec,
                                AdMessages.get(""),
                                AdMessages.get(""));
                    }
                } else {
                    AdEventReporter.logLoadError(
                            preloadedad,
                            AdMessages.get(""),
                            AdMessages.get(""),
                            preloadedad.showParams);
                    AdMessages.get("");
                    adloadlistener.onLoadError(
                            preloadedad.spec,
                            AdMessages.get(""),
                            AdMessages.get(""));
                }
                return UnitValue.INSTANCE;
            case 1:
                preloadedad = this.request;
                adloadlistener = this.callback;
                RewardedAd rewardedad;
                flag = RewardedAdPreloader.isAdAvailable(preloadedad.spec.adMediationId);
                if (flag) {
                    rewardedad = RewardedAdPreloader.pollAd(preloadedad.spec.adMediationId);
                    if (rewardedad != null) {
                        preloadedad.rewardedAd = rewardedad;
                        preloadedad.applyResponseInfo(rewardedad.getResponseInfo());
                        preloadedad.loaded = true;
                        preloadedad.loadTime = System.currentTimeMillis();
                        AdEventReporter.logLoadSuccess(preloadedad, preloadedad.showParams);
                        adloadlistener.onLoadSuccess(preloadedad);
                    } else {
                        AdEventReporter.logLoadError(
                                preloadedad,
                                AdMessages.get(""),
                                AdMessages.get(""),
                                preloadedad.showParams);
                        AdMessages.get("");
                        adloadlistener.onLoadError(
                                preloadedad.spec,
                                AdMessages.get(""),
                                AdMessages.get(""));
                    }
                } else {
                    AdEventReporter.logLoadError(
                            preloadedad,
                            AdMessages.get(""),
                            AdMessages.get(""),
                            preloadedad.showParams);
                    AdMessages.get("");
                    adloadlistener.onLoadError(
                            preloadedad.spec,
                            AdMessages.get(""),
                            AdMessages.get(""));
                }
                return UnitValue.INSTANCE;
            default:
                preloadedad = this.request;
                InterstitialAd interstitialad;

                adloadlistener = this.callback;
                flag = InterstitialAdPreloader.isAdAvailable(preloadedad.spec.adMediationId);
                if (flag) {
                    interstitialad = InterstitialAdPreloader.pollAd(
                            preloadedad.spec.adMediationId);
                    if (interstitialad != null) {
                        preloadedad.interstitialAd = interstitialad;
                        preloadedad.applyResponseInfo(interstitialad.getResponseInfo());
                        preloadedad.loaded = true;
                        preloadedad.loadTime = System.currentTimeMillis();
                        AdEventReporter.logLoadSuccess(preloadedad, preloadedad.showParams);
                        adloadlistener.onLoadSuccess(preloadedad);
                    } else {
                        AdEventReporter.logLoadError(
                                preloadedad,
                                AdMessages.get(""),
                                AdMessages.get(""),
                                preloadedad.showParams);
                        AdMessages.get("");
                        adloadlistener.onLoadError(
                                preloadedad.spec,
                                AdMessages.get(""),
                                AdMessages.get(""));
                    }
                } else {
                    AdEventReporter.logLoadError(
                            preloadedad,
                            AdMessages.get(""),
                            AdMessages.get(""),
                            preloadedad.showParams);
                    AdMessages.get("");
                    adloadlistener.onLoadError(
                            preloadedad.spec,
                            AdMessages.get(""),
                            AdMessages.get(""));
                }
                return UnitValue.INSTANCE;
        }
    }
}
