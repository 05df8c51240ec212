// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;

/** A banner GAM ad held for BidMachine, and who hears of its impression and clicks. */
public class InternalBannerAd extends InternalAd {
    public InternalGAMAdPresentListener adPresentListener;
}
