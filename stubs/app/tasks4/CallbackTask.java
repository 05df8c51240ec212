// Stand-in for a task of the BidMachine SDK's dynamic GAM network adapter under the made-up name that the
// app's merged ad callbacks name (no registry serves the SDK): it tells BidMachine's load listener that a
// banner has loaded. Called members only.
package app.tasks4;

import app.ads.gam.AdLayoutHolder;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;

/** Kind 1: the banner of {@code callback} has loaded. */
public final class CallbackTask implements Runnable {
    private final AdLayoutHolder callback;
    private final int kind;

    public CallbackTask(AdLayoutHolder callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        InternalAd ad = (InternalAd) callback.holder;
        ad.onAdLoaded(null);
        ((InternalLoadListener) callback.listener).onAdLoaded(ad, null);
    }
}
