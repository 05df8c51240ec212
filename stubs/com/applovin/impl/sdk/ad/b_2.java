// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. Called members only.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4;

public final class b_2 {
    private b_2() {}

    /** Its mapper: [ad] takes [state]; the result is the ad. */
    public static Object withState(StateTrackingAd ad, v4 state) {
        ad.lastState = state;
        return ad;
    }
}
