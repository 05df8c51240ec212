// Stand-in for an internal type of the InMobi SDK (com.inmobi.media) under the obfuscated name that the app's
// merged classes name; only their unreached branches use it. No ad is shown. Called members only.
package com.inmobi.media;

/** An SDK object whose deferred task (a) takes the value handed to it. */
public class F6 {
    /** The last value handed on by a deferred task. */
    public static volatile Object lastValue;

    public static void a(F6 owner, m9 value) {
        lastValue = value;
    }
}
