// Stand-in for Adjust's (attribution SDK) configuration.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    String fbAppId;
    double delayStartSeconds;
    OnAttributionChangedListener attributionListener;
    OnDeeplinkResponseListener deeplinkListener;

    /**
     * Token and environment are stored unchecked in this stub, whereas Adjust marks a config
     * invalid for a malformed token or unknown environment.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setDelayStart(double seconds) {
        delayStartSeconds = seconds;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        deeplinkListener = listener;
    }
}
