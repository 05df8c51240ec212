/*
 * Pairs the SCAR rewarded handler with its GmaAdAdapter and creates the callbacks bound to this
 * wrapper. GmaAdAdapter passes rewardedListener to RewardedAd.load and loadCallback to
 * RewardedAd.show; showHandler is created here as well.
 */
package app.ads.gmascar;

import scarbase.AnalyticsTracker;
import scarbase.ExperimentFlags;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class RewardedAdWrapper extends scarbase.AdapterBase {
    public final ExperimentFlags rewardedListener = new ExperimentFlags(this, 1);
    public final scarcallbacks.AdListener2 loadCallback = new scarcallbacks.AdListener2(this, 6);
    public final AnalyticsTracker showHandler = new AnalyticsTracker(this, 3);
    public final ScarRewardedAdHandler scarHandler;
    public final GmaAdAdapter adapterConfig;

    public RewardedAdWrapper(ScarRewardedAdHandler scarRewardedAdHandler, GmaAdAdapter adAdapter) {
        this.scarHandler = scarRewardedAdHandler;
        this.adapterConfig = adAdapter;
    }
}
