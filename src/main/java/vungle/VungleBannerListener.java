/*
 * Waits for the Vungle SDK to finish initializing on behalf of a VungleInterstitialAdapter, then
 * builds a banner. On success it creates a VungleBannerView from the stored context, placement ID
 * and size, and stores it on the adapter through HHHI. It then attaches an AdListenerBridge and
 * starts the load. On failure it reports the AdError through the object that IHII returns.
 */
package vungle;

import android.content.Context;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleBannerView;
import com.vungle.mediation.VungleInterstitialAdapter;

import app.ads.adapter.AdListenerBridge;

// Creates and loads the banner view once the SDK has initialized.
public final class VungleBannerListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final Context context;
    public final VungleAdSize size;
    public final String placementId;

    public VungleBannerListener(VungleInterstitialAdapter adapter, Context context, String placementId, VungleAdSize size) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.size = size;
    }

    @Override
    public final void onInitializeError(AdError error) {
        error.toString();
        // IHII is called twice, and this check guards only the second call, so no failure is
        // reported when it returns null.
        if (VungleInterstitialAdapter.IHII(adapter) != null) {
            VungleInterstitialAdapter.IHII(adapter).onAdFailedToLoad(adapter, error);
        }
    }

    @Override
    public final void onInitializeSuccess() {
        VungleBannerView bannerView = new VungleBannerView(context, placementId, size);
        VungleInterstitialAdapter.HHHI(adapter, bannerView);
        VungleInterstitialAdapter.IHIIIHIHHIIIH(adapter).setAdListener(new AdListenerBridge(adapter, 28));
        VungleInterstitialAdapter.IHIIIHIHHIIIH(adapter).load(null);
    }
}
