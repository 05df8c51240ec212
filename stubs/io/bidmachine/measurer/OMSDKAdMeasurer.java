// Stand-in for BidMachine's Open Measurement ad measurer (not served): keeps the session and the ad
// view that the app's merged classes hand it.
package io.bidmachine.measurer;

import android.view.View;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;

import java.lang.ref.WeakReference;

public class OMSDKAdMeasurer {
    public AdSession adSession;
    public WeakReference<View> adViewWeak;

    public boolean isSessionPrepared() {
        return adSession != null;
    }

    public void prepareAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        adSession = AdSession.createAdSession(configuration, context);
    }

    public void registerAdView(AdSession session, View view) {
        session.registerAdView(view);
    }

    /** Logs an Open Measurement step of this measurer. */
    public void log(String message) {
        io.bidmachine.core.Logger.d("OMSDK " + message);
    }

    public void destroy() {
        adSession = null;
        adViewWeak = null;
    }
}
