// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no
// registry here serves; it plays nothing. Called members only.
package io.bidmachine.media3.common;

import android.view.ViewGroup;

/** Gives the view that ads are shown over. */
public interface AdViewProvider {
    ViewGroup getAdViewGroup();
}
