// Stand-in for a class of the BidMachine SDK's GAM network adapter under the made-up name that the app's
// merged ad callbacks name (no registry serves the SDK): it hands a GAM ad's paid event on to the ad. Called
// members only.
package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class GamPaidEventListener implements OnPaidEventListener {
    private final GamRewardedAd ad;

    public GamPaidEventListener(GamRewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        ad.onPaidEvent(adValue);
    }
}
