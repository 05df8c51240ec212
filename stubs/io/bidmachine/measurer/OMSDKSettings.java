// Stand-in for BidMachine's Open Measurement settings (not served): no measurement partner is set
// up, so no measurement session is prepared.
package io.bidmachine.measurer;

import com.iab.omid.library.appodeal.adsession.Partner;

public final class OMSDKSettings {
    private OMSDKSettings() {
    }

    public static Partner getPartner() {
        return null;
    }
}
