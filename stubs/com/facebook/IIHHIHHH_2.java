// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK (com.facebook.FacebookSdk). Called members only.
package com.facebook;

/** Whether the app lets the SDK log app events by itself. */
public final class IIHHIHHH_2 {
    private IIHHIHHH_2() {
    }

    public static boolean IIHIHIIH() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
