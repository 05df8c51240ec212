// Stand-in for an internal type of the AppLovin SDK that the app's merged classes name;
// only their unreached branches use it. Called members only.
package com.applovin.impl.sdk.ad;

/** An ad that takes state updates. */
public class StateTrackingAd {
    Object lastState;
}
