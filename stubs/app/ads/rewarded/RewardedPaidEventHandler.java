// Stand-in for a class of the BidMachine SDK's GAM network adapter under the made-up name that the app's
// merged ad callbacks name (no registry serves the SDK): it hands a GAM ad's paid event on to the ad. Called
// members only.
package app.ads.rewarded;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidEventHandler implements OnPaidEventListener {
    private final RewardedAdController controller;

    public RewardedPaidEventHandler(RewardedAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        controller.onPaidEvent(adValue);
    }
}
