// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.ads.networks.gam;

/** Told when a shown GAM ad makes its impression or is clicked. */
public interface InternalGAMAdPresentListener {
    void onAdShown();

    void onAdClicked();
}
