// Stand-in for a class of the BidMachine SDK's GAM network adapter under the made-up name that the app's
// merged ad callbacks name (no registry serves the SDK): it hands a GAM ad's paid event on to the ad. Called
// members only.
package app.ads.fullscreen;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class FullscreenPaidEventHandler implements OnPaidEventListener {
    private final FullscreenAdController controller;

    public FullscreenPaidEventHandler(FullscreenAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        controller.onPaidEvent(adValue);
    }
}
