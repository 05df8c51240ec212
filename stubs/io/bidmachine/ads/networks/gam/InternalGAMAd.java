// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.ads.networks.gam;

/** A GAM ad held for BidMachine: whether it has loaded, and who hears of its show. */
public class InternalGAMAd {
    private boolean loaded;
    private InternalGAMAdPresentListener adPresentListener;

    public void onAdLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public InternalGAMAdPresentListener getAdPresentListener() {
        return adPresentListener;
    }

    public void setAdPresentListener(InternalGAMAdPresentListener listener) {
        adPresentListener = listener;
    }
}
