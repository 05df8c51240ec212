// Stand-in for the IAB Open Measurement SDK as bundled by Appodeal (not served): a measurement
// session that keeps its ad view and the last error reported; it measures nothing.
package com.iab.omid.library.appodeal.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    private WeakReference<View> adView;
    private String lastError;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        adView = new WeakReference<>(view);
    }

    public void error(ErrorType type, String message) {
        lastError = type + ": " + message;
    }
}
