// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook;

/** A Graph API request (GraphRequest). */
public final class IHHHHIIIIHIHI_2 {
    public final GraphRequest request;

    public IHHHHIIIIHIHI_2(GraphRequest request) {
        this.request = request;
    }
}
