/*
 * Bundles an ad request, its placement id and its API request builder in final fields, passed
 * together as one ExecutionMarker.
 */
package io.bidmachine;

public final class AdRequestHolder implements ExecutionMarker {

    public final String placementId;
    public final ApiRequest.Builder requestBuilder;
    public final AdRequest adRequest;

    public AdRequestHolder(AdRequest adRequest, String placementId, ApiRequest.Builder requestBuilder) {
        this.adRequest = adRequest;
        this.placementId = placementId;
        this.requestBuilder = requestBuilder;
    }
}
