/*
 * Receives paid events for a GamBannerAd and hands each AdValue to that controller's onBackground
 * as a DispatchRunnable built with code 25, this relay and the value.
 */
package app.ads.gam;

import app.ads.dispatch.DispatchRunnable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidEventRelay implements OnPaidEventListener {
   public final GamBannerAd controller;

   public BannerPaidEventRelay(GamBannerAd controller) {
      this.controller = controller;
   }

   @Override
   public final void onPaidEvent(AdValue adValue) {
      DispatchRunnable dispatchRunnable = new DispatchRunnable(25, this, adValue);
      this.controller.onBackground(dispatchRunnable);
   }
}
