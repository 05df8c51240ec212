// Stand-in for an ad SDK's load request and ads under the made-up names (package adsdk) that the app's merged
// classes import (no registry serves the SDK, no ad server is reached). Called members only.
package adsdk;

/** Told of the ad server's answer to a load. */
public interface AdResponseListener {
    void onResponse(AdResponse response);
}
