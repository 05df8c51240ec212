/*
 * Waits for the Vungle SDK to initialize on behalf of a VungleInterstitialAdapter, then builds and
 * loads an InterstitialAd. On success it creates the ad from the stored context, placement ID and
 * AdConfig, and stores it through HIIIIH. It then attaches a CallbackAdapter and calls load(null).
 * On failure it passes the AdError straight to the MediationInterstitialListener given at
 * construction.
 */
package vungle;

import android.content.Context;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.AdConfig;
import com.vungle.ads.InterstitialAd;
import com.vungle.mediation.VungleInterstitialAdapter;

import callbacks.CallbackAdapter;

// Creates and loads the interstitial ad once the SDK has initialized.
public final class VungleInterstitialListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final Context context;
    public final AdConfig config;
    public final String placementId;
    public final MediationInterstitialListener listener;

    public VungleInterstitialListener(VungleInterstitialAdapter adapter, Context context, String placementId, AdConfig config, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void onInitializeError(AdError error) {
        // Failure goes directly to the listener passed in, with no null check, so listener must be
        // non-null whenever initialization fails.
        listener.onAdFailedToLoad(adapter, error);
        error.toString();
    }

    @Override
    public final void onInitializeSuccess() {
        InterstitialAd ad = new InterstitialAd(context, placementId, config);
        VungleInterstitialAdapter.HIIIIH(adapter, ad);
        VungleInterstitialAdapter.IIHIIHIHIHII(adapter).setAdListener(new CallbackAdapter(adapter, 1));
        VungleInterstitialAdapter.IIHIIHIHIHII(adapter).load(null);
    }
}
