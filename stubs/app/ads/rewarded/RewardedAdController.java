// Stand-in for a class of the BidMachine SDK's GAM network adapter under the made-up name that the app's
// merged ad callbacks name (no registry serves the SDK): it holds the loaded GAM ad. Called members only.
package app.ads.rewarded;

/** A rewarded GAM ad shown as a full-screen interstitial. */
public class RewardedAdController extends io.bidmachine.ads.networks.gam_dynamic.InternalAd {
    public com.google.android.gms.ads.admanager.AdManagerInterstitialAd ad;
}
