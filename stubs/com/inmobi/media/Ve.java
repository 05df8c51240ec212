// Stand-in for an internal type of the InMobi SDK (com.inmobi.media) under the obfuscated name that the app's
// merged classes name; only their unreached branches use it. No ad is shown. Called members only.
package com.inmobi.media;

/** An SDK object whose deferred task (a) takes the value handed to it. */
public class Ve {
    /** The last value handed on by a deferred task. */
    public static volatile Object lastValue;

    public static void a(Ve owner, com.inmobi.ads.AdMetaInfo value) {
        lastValue = value;
    }

    public static void a(Ve owner, String value) {
        lastValue = value;
    }

    public static void a(Ve owner, xe value) {
        lastValue = value;
    }

    public static void a(Ve owner, F1 value) {
        lastValue = value;
    }
}
