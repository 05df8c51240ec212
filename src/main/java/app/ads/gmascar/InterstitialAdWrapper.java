/*
 * Pairs the SCAR interstitial handler with its GmaAdAdapter and creates two callbacks bound to
 * this wrapper: interstitialListener, which GmaAdAdapter.loadAd passes to InterstitialAd.load, and
 * loadHandler.
 */
package app.ads.gmascar;

import scarbase.AnalyticsTracker;
import scarbase.BitmapConfigs;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdWrapper extends scarbase.AdapterBase {
    public final GmaAdAdapter adapterConfig;
    public final BitmapConfigs interstitialListener;
    public final AnalyticsTracker loadHandler;
    public final ScarInterstitialAdHandler scarHandler;

    public InterstitialAdWrapper(ScarInterstitialAdHandler scarInterstitialAdHandler, GmaAdAdapter adAdapter) {
        BitmapConfigs bitmapConfigs = new BitmapConfigs(this, 1);
        this.interstitialListener = bitmapConfigs;
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(this, 2);
        this.loadHandler = analyticsTracker;
        this.scarHandler = scarInterstitialAdHandler;
        this.adapterConfig = adAdapter;
    }
}
