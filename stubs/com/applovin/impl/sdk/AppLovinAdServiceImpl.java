// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. No ad is shown. Called members only.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.t;
import com.applovin.sdk.AppLovinAdLoadListener;
import org.json.JSONObject;

/** The SDK's ad service: no server answers it here, so every load fails with "no fill" (204). */
public class AppLovinAdServiceImpl {
    public static void onAdResponse(AppLovinAdServiceImpl service, AppLovinAdLoadListener listener, JSONObject response, t services, b_2 ad) {
        listener.failedToReceiveAd(204);
    }
}
