// Stand-in for an internal type of the BidMachine GAM network adapter under the made-up name that the
// app's merged classes import: no network. Called members only.
package gam;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

/** A banner ad that BidMachine loads through GAM. */
public class BannerAdTarget extends InternalAd {
}
