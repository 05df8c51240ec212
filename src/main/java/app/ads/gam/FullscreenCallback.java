/*
 * Turns Google Mobile Ads full-screen callbacks into calls on a BidMachine
 * InternalFullscreenAdPresentListener. A click goes to onAdClicked and an impression to onAdShown.
 * A dismissal goes to onAdComplete and then onAdClosed, and a show failure goes to onAdShowFailed
 * with a BMError. The kind field picks a switch branch, but every branch makes the same calls, so
 * kind does not change the result.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class FullscreenCallback extends FullScreenContentCallback {
   public final int kind;
   public final InternalFullscreenAdPresentListener presentListener;

   /**
    * The listener is stored once and receives every callback below; the kind value only selects a
    * branch.
    */
   public FullscreenCallback(InternalFullscreenAdPresentListener listener, int kind) {
      this.kind = kind;
      this.presentListener = listener;
   }

   @Override
   public final void onAdClicked() {
      switch(this.kind) {
      case 0:
         this.presentListener.onAdClicked();
         break;
      case 1:
         this.presentListener.onAdClicked();
         break;
      default:
         this.presentListener.onAdClicked();
      }

   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch(this.kind) {
      case 0: {
         InternalFullscreenAdPresentListener listener = this.presentListener;
         // Dismissal always reports completion first and then close, so a listener that releases
         // state on close has already seen completion.
         listener.onAdComplete();
         listener.onAdClosed();
         break;
      }
      case 1: {
         InternalFullscreenAdPresentListener listener = this.presentListener;
         listener.onAdComplete();
         listener.onAdClosed();
         break;
      }
      default: {
         InternalFullscreenAdPresentListener listener = this.presentListener;
         listener.onAdComplete();
         listener.onAdClosed();
      }
      }

   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      switch(this.kind) {
      case 0: {
         BMError baseError = BMError.InternalUnknownError;
         // Keeps Google's code and message inside a BMError based on InternalUnknownError; for
         // example, a failure with code 1 and message m reaches the listener as
         // InternalUnknownError carrying 1 and m.
         BMError bmError = new BMError(baseError, adError.getCode(), adError.getMessage());
         this.presentListener.onAdShowFailed(bmError);
         break;
      }
      case 1: {
         BMError baseError = BMError.InternalUnknownError;
         BMError bmError = new BMError(baseError, adError.getCode(), adError.getMessage());
         this.presentListener.onAdShowFailed(bmError);
         break;
      }
      default: {
         BMError baseError = BMError.InternalUnknownError;
         BMError bmError = new BMError(baseError, adError.getCode(), adError.getMessage());
         this.presentListener.onAdShowFailed(bmError);
      }
      }

   }

   @Override
   public final void onAdImpression() {
      switch(this.kind) {
      case 0:
         // Google's impression event is what counts as the ad being shown; nothing is reported
         // when the content merely opens.
         this.presentListener.onAdShown();
         break;
      case 1:
         this.presentListener.onAdShown();
         break;
      default:
         this.presentListener.onAdShown();
      }

   }
}
