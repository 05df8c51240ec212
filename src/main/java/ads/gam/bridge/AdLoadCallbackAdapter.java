/*
 * Relays Google Mobile Ads load and interaction events to a BidMachine GAM ad and its load
 * listener. On a successful load it notifies the ad itself first and then the load listener.
 * Impressions and clicks go to the ad's present listener, if one is set. Load failures become a
 * NoFill BMError. Open and close events produce no calls at all.
 */
package ads.gam.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class AdLoadCallbackAdapter extends AdListener {
    // Selects the ad type this listener serves; all variants currently behave the same.
    public final int variant;
    /**
     * This ad object is the argument passed to both load outcomes, so the listener can match a
     * result to the ad it asked for.
     */
    public final InternalGAMAd gamAd;
    /**
     * Receives the load outcome, success or failure, always paired with gamAd.
     */
    public final InternalLoadListener loadListener;

    public AdLoadCallbackAdapter(InternalGAMAd gamAd2, InternalLoadListener loadListener2, int variant2) {
        this.variant = variant2;
        this.gamAd = gamAd2;
        this.loadListener = loadListener2;
    }

    @Override
    public final void onAdLoaded() {
        InternalGAMAd internalGAMAd;
        switch (this.variant) {
            case 0:
                // The ad's own onAdLoaded runs before the load listener is notified, and the same
                // ad object is then handed to that listener.
                internalGAMAd = this.gamAd;
                internalGAMAd.onAdLoaded();
                this.loadListener.onAdLoaded(internalGAMAd);
                return;
            case 1:
                internalGAMAd = this.gamAd;
                internalGAMAd.onAdLoaded();
                this.loadListener.onAdLoaded(internalGAMAd);
                return;
            default:
                internalGAMAd = this.gamAd;
                internalGAMAd.onAdLoaded();
                this.loadListener.onAdLoaded(internalGAMAd);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                // The present listener is looked up on each event rather than stored at
                // construction, so one set after loading still receives the impression; when none
                // is set, the event is dropped without error.
                InternalGAMAdPresentListener adPresentListener = this.gamAd.getAdPresentListener();
                if (adPresentListener != null) {
                    adPresentListener.onAdShown();
                    return;
                }
                return;
            case 1:
                InternalGAMAdPresentListener adPresentListener2 = this.gamAd.getAdPresentListener();
                if (adPresentListener2 != null) {
                    adPresentListener2.onAdShown();
                    return;
                }
                return;
            default:
                InternalGAMAdPresentListener adPresentListener3 = this.gamAd.getAdPresentListener();
                if (adPresentListener3 != null) {
                    adPresentListener3.onAdShown();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                // Clicks use the same null-checked lookup as impressions, so a click that arrives
                // before a present listener exists is lost.
                InternalGAMAdPresentListener adPresentListener = this.gamAd.getAdPresentListener();
                if (adPresentListener != null) {
                    adPresentListener.onAdClicked();
                    return;
                }
                return;
            case 1:
                InternalGAMAdPresentListener adPresentListener2 = this.gamAd.getAdPresentListener();
                if (adPresentListener2 != null) {
                    adPresentListener2.onAdClicked();
                    return;
                }
                return;
            default:
                InternalGAMAdPresentListener adPresentListener3 = this.gamAd.getAdPresentListener();
                if (adPresentListener3 != null) {
                    adPresentListener3.onAdClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BMError bMError;
        switch (this.variant) {
            case 0:
                // Every load failure is reported as NoFill whatever its cause, with the SDK's code
                // and message carried along; for example, an SDK error with code 3 and message m
                // becomes BMError(NoFill, 3, m).
                bMError = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                this.loadListener.onAdLoadFailed(this.gamAd, bMError);
                return;
            case 1:
                bMError = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                this.loadListener.onAdLoadFailed(this.gamAd, bMError);
                return;
            default:
                bMError = new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage());
                this.loadListener.onAdLoadFailed(this.gamAd, bMError);
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        // Opening the ad triggers nothing; each branch returns at once.
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // Closing is ignored as well, so the present listener hears nothing when the ad is closed.
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
