// Stand-in for an ad SDK's load request and ads under the made-up names (package adsdk) that the app's merged
// classes import (no registry serves the SDK, no ad server is reached). Called members only.
package adsdk;

/** What the ad server answered to a load: the ad's markup. */
public final class AdResponse {
    public final String markup;

    public AdResponse(String markup) {
        this.markup = markup;
    }
}
