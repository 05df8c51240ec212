/*
 * Adapts Facebook interstitial callbacks. Load success and errors go to the load task given at
 * construction. Clicks, impressions and dismissal go to whatever show request the holder carries
 * when the event arrives. Display events are ignored.
 */
package ads.mediation2;

import app.auxiliary.cache.DramaLoadTask;

import app.task2.ActionCallback;

import app.ads.reward.RewardAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {

    public final DramaLoadTask loadCallback;

    public final MultiNetworkInterstitial holder;

    public InterstitialListener(DramaLoadTask loadCallback, MultiNetworkInterstitial holder) {
        this.loadCallback = loadCallback;
        this.holder = holder;
    }

    @Override
    public final void onAdClicked(Ad facebookAd) {

        // Read on each event, so a click that arrives before any show request is set is dropped.
        ActionCallback actionCallback = this.holder.showRequest;
        if (actionCallback != null) {
            actionCallback.onClick();
        }

    }

    @Override
    public final void onAdLoaded(Ad facebookAd) {
        loadCallback.flush();
    }

    @Override
    public final void onError(Ad facebookAd, AdError facebookError) {
        // A null error becomes the text "null" for both code and message; otherwise the int code
        // is sent as text, so 5 becomes "5".
        loadCallback.reportError(String.valueOf(facebookError != null ? Integer.valueOf(facebookError.getErrorCode()) : null), String.valueOf(facebookError != null ? facebookError.getErrorMessage() : null));
    }

    @Override
    public final void onInterstitialDismissed(Ad facebookAd) {
        // The callback's listener is cast to RewardAdListener, so any other type throws
        // ClassCastException; onClosed receives null.
        ActionCallback actionCallback = this.holder.showRequest;
        if (actionCallback != null) {
            ((RewardAdListener) actionCallback.listener).onClosed(null);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad facebookAd) {
    }

    @Override
    public final void onLoggingImpression(Ad facebookAd) {
        ActionCallback actionCallback = this.holder.showRequest;
        if (actionCallback != null) {
            actionCallback.onImpression();
        }
    }
}
