// Stand-in for an ad SDK's load request and ads under the made-up names (package adsdk) that the app's merged
// classes import (no registry serves the SDK, no ad server is reached). Called members only.
package adsdk;

/** Told when a interstitial ad has loaded. */
public interface InterstitialAdListener {
    void onLoad(InterstitialAd ad);
}
