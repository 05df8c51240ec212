// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook;

/** The signed-in user's access token. */
public final class IHIHHHIH_2 {
    private IHIHHHIH_2() {
    }

    public static AccessToken IIIIIHI() {
        return AccessToken.getCurrentAccessToken();
    }
}
