// Stand-in for the AppLovin SDK's ad load listener (com.applovin.sdk), which no registry here serves.
// Called members only.
package com.applovin.sdk;

/** Told when an ad load fails, with its error code. */
public interface AppLovinAdLoadListener {
    void failedToReceiveAd(int errorCode);
}
