/*
 * Forwards Google Mobile Ads full-screen content events to a BidMachine full-screen present
 * listener. It turns show failures into a BMError and turns a dismissal into a completion followed
 * by a close. The listener is fixed at construction and used without a null check, so it must be
 * non-null before any callback fires.
 */
package ads.gam.bridge;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class FullscreenCallbackAdapter extends FullScreenContentCallback {
    // Selects the ad type this callback serves; all variants currently behave the same.
    public final int variant;
    /**
     * The single destination for every event this callback receives; there is no fallback if it
     * throws.
     */
    public final InternalGAMFullscreenAdPresentListener presentListener;

    public FullscreenCallbackAdapter(InternalGAMFullscreenAdPresentListener presentListener2, int variant2) {
        this.variant = variant2;
        this.presentListener = presentListener2;
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                // Impressions are passed straight through as onAdShown, with no extra state kept
                // here.
                this.presentListener.onAdShown();
                return;
            case 1:
                this.presentListener.onAdShown();
                return;
            default:
                this.presentListener.onAdShown();
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                // Clicks are forwarded one-to-one, so repeated clicks reach the listener as
                // repeated onAdClicked calls.
                this.presentListener.onAdClicked();
                return;
            case 1:
                this.presentListener.onAdClicked();
                return;
            default:
                this.presentListener.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BMError error;
        switch (this.variant) {
            case 0:
                // Show failures are reported as InternalUnknownError whatever their cause, keeping
                // the SDK's code and message; for example, code 1 with message m becomes
                // BMError(InternalUnknownError, 1, m).
                error = new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage());
                this.presentListener.onAdShowFailed(error);
                return;
            case 1:
                error = new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage());
                this.presentListener.onAdShowFailed(error);
                return;
            default:
                error = new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage());
                this.presentListener.onAdShowFailed(error);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                // Dismissal is the only path to onAdComplete in this callback, and it always comes
                // before onAdClosed, so the listener sees completion before the close for every
                // dismissed ad.
                this.presentListener.onAdComplete();
                this.presentListener.onAdClosed();
                return;
            case 1:
                this.presentListener.onAdComplete();
                this.presentListener.onAdClosed();
                return;
            default:
                this.presentListener.onAdComplete();
                this.presentListener.onAdClosed();
                return;
        }
    }
}
