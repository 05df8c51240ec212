// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. Called members only.
package com.applovin.impl.sdk;

/** The SDK's log sink. */
public final class c {
    /** One log entry. */
    public static class a {
    }

    /** Told of each log entry. */
    public interface b_2 {
        void a(a sdkLog);
    }

    /** Told of an ad that the SDK has rendered. */
    public interface c_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}
