/*
 * Forwards each paid event of an interstitial tracked by AnalyticsTracker to that tracker's
 * onBackground, as a DispatchRunnable with code 22, this relay and the AdValue. GamLoadCallback
 * installs it for kind 0.
 */
package app.ads.gam;

import app.ads.dispatch.DispatchRunnable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventRelay implements OnPaidEventListener {
   public final AnalyticsTracker controller;

   public PaidEventRelay(AnalyticsTracker controller) {
      this.controller = controller;
   }

   @Override
   public final void onPaidEvent(AdValue adValue) {
      DispatchRunnable dispatchRunnable = new DispatchRunnable(22, this, adValue);
      this.controller.onBackground(dispatchRunnable);
   }
}
