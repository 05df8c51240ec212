// Stand-in for a class of the BidMachine SDK's GAM network adapter under the made-up name that the app's
// merged ad callbacks name (no registry serves the SDK): it holds the loaded GAM ad. Called members only.
package ads.gam.bridge;

/** An interstitial GAM ad held for BidMachine. */
public class InterstitialAdHolder2 extends io.bidmachine.ads.networks.gam.InternalGAMAd {
    public com.google.android.gms.ads.admanager.AdManagerInterstitialAd ad;
}
