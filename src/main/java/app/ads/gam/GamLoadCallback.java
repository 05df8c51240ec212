/*
 * Receives Ad Manager interstitial load results and routes each one by kind. Kinds 0, 1 and 4
 * belong to AnalyticsTracker, RewardedAdController and FullscreenAdController. On load, these
 * kinds attach a paid-event handler, store the ad on the controller and post a task to its
 * onBackground; failures are posted the same way. Kinds 2, 3 and any other value treat the
 * listener as an InterstitialAdHolder2. They store the ad on it and report straight to the
 * InternalLoadListener, wrapping any failure as NoFill.
 */
package app.ads.gam;

import app.ads.dispatch.DispatchRunnable;

import app.ads.fullscreen.FullscreenAdController;
import app.ads.fullscreen.FullscreenPaidEventHandler;

import app.ads.rewarded.RewardedAdController;
import app.ads.rewarded.RewardedPaidEventHandler;

import app.dispatch6.AdCallbackTask;

import ads.gam.bridge.InterstitialAdHolder2;

import app.home.TaskRunner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.ExpirationHandler;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

// The kind decides which controller type the listener is.
public final class GamLoadCallback extends AdManagerInterstitialAdLoadCallback {
   /**
    * A value outside 0 to 4 takes the holder branch; a listener whose type does not match its kind
    * fails with ClassCastException at the cast.
    */
   public final int kind;
   public final ExpirationHandler.Listener listener;
   /**
    * Read only by kinds 2, 3 and the default branch, where it must be an InternalLoadListener.
    */
   public final Object loadListener;

   public GamLoadCallback(ExpirationHandler.Listener listener, Object loadListener, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.loadListener = loadListener;
   }

   @Override
   public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
      switch(this.kind) {
      case 0: {
         AdManagerInterstitialAd ad = interstitialAd;
         AnalyticsTracker tracker = (AnalyticsTracker)this.listener;
         // The paid-event handler is attached before the task is posted, so a paid event is caught
         // even before that task runs.
         ad.setOnPaidEventListener(new PaidEventRelay(tracker));
         // The tracker keeps the ad on itself as well; the posted task also receives it directly.
         tracker.ad = ad;
         // Code 20 marks a successful load; the failure path posts code 21 with the error instead.
         tracker.onBackground(new DispatchRunnable(20, this, ad));
         break;
      }
      case 3: {
         AdManagerInterstitialAd ad = interstitialAd;
         InterstitialAdHolder2 holder = (InterstitialAdHolder2)this.listener;
         holder.ad = ad;
         // The holder is updated before the load listener is told, so the holder already has its
         // ad when onAdLoaded(holder) arrives.
         holder.onAdLoaded();
         ((InternalLoadListener)this.loadListener).onAdLoaded(holder);
         break;
      }
      case 1: {
         AdManagerInterstitialAd ad = interstitialAd;
         RewardedAdController controller = (RewardedAdController)this.listener;
         ad.setOnPaidEventListener(new RewardedPaidEventHandler(controller));
         controller.ad = ad;
         // The rewarded and fullscreen kinds post through other task types, with codes 16 or 18
         // for a load and 17 for a failure.
         controller.onBackground(new TaskRunner(16, this, ad));
         break;
      }
      case 2: {
         AdManagerInterstitialAd ad = interstitialAd;
         InterstitialAdHolder2 holder = (InterstitialAdHolder2)this.listener;
         holder.ad = ad;
         holder.onAdLoaded();
         ((InternalLoadListener)this.loadListener).onAdLoaded(holder);
         break;
      }
      case 4: {
         AdManagerInterstitialAd ad = interstitialAd;
         FullscreenAdController controller = (FullscreenAdController)this.listener;
         ad.setOnPaidEventListener(new FullscreenPaidEventHandler(controller));
         controller.ad = ad;
         controller.onBackground(new AdCallbackTask(18, this, ad));
         break;
      }
      default: {
         AdManagerInterstitialAd ad = interstitialAd;
         InterstitialAdHolder2 holder = (InterstitialAdHolder2)this.listener;
         holder.ad = ad;
         holder.onAdLoaded();
         ((InternalLoadListener)this.loadListener).onAdLoaded(holder);
      }
      }

   }

   @Override
   public final void onAdFailedToLoad(LoadAdError adError) {
      // Each failure goes to the same owner as a success of that kind: controllers get a posted
      // task, and holders get a direct callback.
      switch(this.kind) {
      case 0: {
         DispatchRunnable dispatchRunnable = new DispatchRunnable(21, this, adError);
         ((AnalyticsTracker)this.listener).onBackground(dispatchRunnable);
         break;
      }
      case 3: {
         // Every holder load failure is reported as NoFill that keeps Google's code and message;
         // for example, code 3 with message m becomes NoFill carrying 3 and m.
         BMError bmError = new BMError(BMError.NoFill, adError.getCode(), adError.getMessage());
         ((InternalLoadListener)this.loadListener).onAdLoadFailed((InterstitialAdHolder2)this.listener, bmError);
         break;
      }
      case 1: {
         TaskRunner taskRunner = new TaskRunner(17, this, adError);
         ((RewardedAdController)this.listener).onBackground(taskRunner);
         break;
      }
      case 2: {
         BMError bmError = new BMError(BMError.NoFill, adError.getCode(), adError.getMessage());
         ((InternalLoadListener)this.loadListener).onAdLoadFailed((InterstitialAdHolder2)this.listener, bmError);
         break;
      }
      case 4: {
         AdCallbackTask callbackTask = new AdCallbackTask(17, this, adError);
         ((FullscreenAdController)this.listener).onBackground(callbackTask);
         break;
      }
      default: {
         BMError bmError = new BMError(BMError.NoFill, adError.getCode(), adError.getMessage());
         ((InternalLoadListener)this.loadListener).onAdLoadFailed((InterstitialAdHolder2)this.listener, bmError);
      }
      }

   }
}
