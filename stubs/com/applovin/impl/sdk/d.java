// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. Called members only.
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

/** Keeps the SDK's log entries. */
public final class d {
    private final List<c.a> entries = new ArrayList<>();

    /** Its log listener: keeps [sdkLog]. */
    public static void onLog(d logs, c.a sdkLog) {
        logs.entries.add(sdkLog);
    }

    /** Told when an ad failed to show, with the reason. */
    public interface a {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String reason);
    }

    /** An ad failed to show: the log entry is kept and the listener told. */
    public static void onShowFailed(d logs, a listener, c.a sdkLog, com.applovin.impl.t services, com.applovin.impl.sdk.ad.b_2 ad, String reason) {
        logs.entries.add(sdkLog);
        listener.a(ad, reason);
    }
}
