// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook;

/** The app's Facebook application id. */
public final class IHIIIHIHIHHII_2 {
    private IHIIIHIHIHHII_2() {
    }

    public static String IIIIIHI() {
        return FacebookSdk.getApplicationId();
    }

    /** The SDK's executor for background work. */
    public static java.util.concurrent.Executor IIIHIIHHHI() {
        return FacebookSdk.getExecutor();
    }
}
