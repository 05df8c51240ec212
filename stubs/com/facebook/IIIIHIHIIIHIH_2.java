// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook;

import org.json.JSONObject;

/** Makes Graph API requests. */
public final class IIIIHIHIIIHIH_2 {
    private IIIIHIHIIIHIH_2() {}

    /** A POST of [payload] to [path] (GraphRequest.newPostRequest). */
    public static IHHHHIIIIHIHI_2 IHHI(AccessToken accessToken, String path, JSONObject payload, GraphRequest.Callback callback) {
        return new IHHHHIIIIHIHI_2(GraphRequest.Companion.newPostRequest(accessToken, path, payload, callback));
    }
}
