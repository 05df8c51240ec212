/*
 * Shows a loaded PAG ad when invoked, picking interstitial or rewarded by kind, and returns the
 * Unit value on every path.
 */
package ads.mediation2;

import app.ads.reward.RewardAdListener;
import app.common.UnitValue;
import app.util.Invokable;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

public final class ShowAdAction implements Invokable {
    // 0 shows the interstitial ad, anything else the rewarded ad
    public final int kind;
    /**
     * The ad fields are read from this manager at invoke time, not at construction.
     */
    public final AdMediationManager slot;
    public final Activity activity;
    public final RewardAdListener callback;

    public ShowAdAction(AdMediationManager slot, Activity activity, RewardAdListener callback, int switching_field) {
        this.kind = switching_field;
        this.slot = slot;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each branch attaches a listener wrapping the manager and callback before calling show,
        // so interaction events raised by the show reach that listener.
        switch (this.kind) {
            case 0:
                AdMediationManager loader = this.slot;
                PAGInterstitialAd ad = loader.interstitialAd;
                if (ad != null) {
                    ad.setAdInteractionCallback(new PangleInterstitialListener(loader, this.callback));
                }
                // The field is read again rather than reusing ad; if it is null nothing is shown
                // and the callback is never told.
                PAGInterstitialAd ad2 = this.slot.interstitialAd;
                if (ad2 != null) {
                    ad2.show(this.activity);
                    break;
                }
                break;
            default:
                AdMediationManager loader2 = this.slot;
                PAGRewardedAd ad3 = loader2.rewardedAd;
                if (ad3 != null) {
                    ad3.setAdInteractionCallback(new RewardedAdListener(loader2, this.callback));
                }
                PAGRewardedAd ad4 = this.slot.rewardedAd;
                if (ad4 != null) {
                    ad4.show(this.activity);
                    break;
                }
                break;
        }
        // Returned even when no ad was shown, so the result does not reveal whether show ran.
        return UnitValue.INSTANCE;
    }
}
