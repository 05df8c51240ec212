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

    /** Reads the app's setting (the same as {@link #IIHIHIIH()}). */
    public static boolean HIIHHHIHHIIHH() {
        return IIHIHIIH();
    }

    /** The setting's holder. */
    public static final Setting HHHHI = new Setting();

    public static final class Setting {
        /** Whether automatic logging is on. */
        public boolean IHIHHHIH() {
            return IIHIHIIH();
        }
    }
}
