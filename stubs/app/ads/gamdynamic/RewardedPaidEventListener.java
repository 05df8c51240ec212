// Stand-in for a class of the BidMachine SDK's GAM network adapter under the made-up name that the app's
// merged ad callbacks name (no registry serves the SDK): it hands a GAM ad's paid event on to the ad. Called
// members only.
package app.ads.gamdynamic;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidEventListener implements OnPaidEventListener {
    private final GamDynamicRewardedAd ad;

    public RewardedPaidEventListener(GamDynamicRewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        ad.onPaidEvent(adValue);
    }
}
