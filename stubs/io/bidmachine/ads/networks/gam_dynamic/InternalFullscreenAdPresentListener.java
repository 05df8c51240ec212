// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

/** Hears how a shown full-screen GAM ad goes: shown, clicked, completed, closed, or failed to show. */
public interface InternalFullscreenAdPresentListener {
    void onAdShown();

    void onAdClicked();

    void onAdComplete();

    void onAdClosed();

    void onAdShowFailed(BMError error);
}
