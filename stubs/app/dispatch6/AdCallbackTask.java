// Stand-in for a task of the BidMachine SDK's dynamic GAM network adapter under the made-up name that the
// app's merged ad callbacks name (no registry serves the SDK): it hands a GAM load's outcome to BidMachine's
// load listener, as DispatchRunnable does for the GAM network. Called members only.
package app.dispatch6;

import app.ads.dynamic.DynamicBannerAd;
import app.ads.dynamic.DynamicRewardedAd;
import app.ads.fullscreen.FullscreenAdController;
import app.ads.gam.AdLayoutHolder;
import app.ads.gam.GamAdUtils;
import app.ads.gam.GamLoadCallback;
import app.ads.gam.RewardedLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * Kind 14: a banner's load failed; 17: a full-screen ad's load failed; 18: it loaded; 19: a
 * rewarded ad's load failed; 20: it loaded.
 */
public final class AdCallbackTask implements Runnable {
    private final int kind;
    private final Object callback;
    private final Object result;

    public AdCallbackTask(int kind, Object callback, Object result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                AdLayoutHolder holder = (AdLayoutHolder) callback;
                ((InternalLoadListener) holder.listener).onAdLoadFailed((DynamicBannerAd) holder.holder, noFill());
                break;
            }
            case 17: {
                GamLoadCallback holder = (GamLoadCallback) callback;
                ((InternalLoadListener) holder.loadListener).onAdLoadFailed((FullscreenAdController) holder.listener, noFill());
                break;
            }
            case 18: {
                GamLoadCallback holder = (GamLoadCallback) callback;
                AdManagerInterstitialAd ad = (AdManagerInterstitialAd) result;
                InternalAdLoadData loadData = ad == null ? null : new InternalAdLoadData(
                        GamAdUtils.parseEstimatedPrice(ad, new String[]{"zzc", "zza", "a", "a", "k", "ae"}),
                        String.valueOf(ad.getResponseInfo()));
                InternalAd internalAd = (FullscreenAdController) holder.listener;
                internalAd.onAdLoaded(loadData);
                ((InternalLoadListener) holder.loadListener).onAdLoaded(internalAd, loadData);
                break;
            }
            case 19: {
                RewardedLoadCallback holder = (RewardedLoadCallback) callback;
                ((InternalLoadListener) holder.listener).onAdLoadFailed((DynamicRewardedAd) holder.holder, noFill());
                break;
            }
            default: {
                RewardedLoadCallback holder = (RewardedLoadCallback) callback;
                RewardedAd ad = (RewardedAd) result;
                InternalAdLoadData loadData = ad == null ? null : new InternalAdLoadData(
                        GamAdUtils.parseEstimatedPrice(ad, new String[]{"zzb", "zza", "b", "k", "ae"}),
                        String.valueOf(ad.getResponseInfo()));
                InternalAd internalAd = (DynamicRewardedAd) holder.holder;
                internalAd.onAdLoaded(loadData);
                ((InternalLoadListener) holder.listener).onAdLoaded(internalAd, loadData);
            }
        }
    }

    /** Every load failure is reported as NoFill, keeping the ad SDK's code and message. */
    private BMError noFill() {
        LoadAdError error = (LoadAdError) result;
        return new BMError(BMError.NoFill, error.getCode(), error.getMessage());
    }
}
