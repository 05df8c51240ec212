/*
 * Passes each paid event of a GamRewardedAd to that controller's onBackground as a
 * DispatchRunnable carrying code 19, this relay and the AdValue, so the value is handled there
 * rather than in this callback.
 */
package app.ads.gam;

import app.ads.dispatch.DispatchRunnable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidEventRelay implements OnPaidEventListener {
   public final GamRewardedAd controller;

   public RewardedPaidEventRelay(GamRewardedAd controller) {
      this.controller = controller;
   }

   @Override
   public final void onPaidEvent(AdValue adValue) {
      DispatchRunnable dispatchRunnable = new DispatchRunnable(19, this, adValue);
      this.controller.onBackground(dispatchRunnable);
   }
}
