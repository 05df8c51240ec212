// Stand-in for a class of the BidMachine SDK's GAM network adapter under the made-up name that the app's
// merged ad callbacks name (no registry serves the SDK): it holds the loaded GAM ad. Called members only.
package app.ads.gam;

/** A banner GAM ad. */
public class GamBannerAd extends io.bidmachine.ads.networks.gam_dynamic.InternalBannerAd {
}
