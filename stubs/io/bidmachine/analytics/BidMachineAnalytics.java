// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) under the name that the app's merged
// classes name; only their unreached branches use it. No network. Called members only.
package io.bidmachine.analytics;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The analytics SDK: keeps each configuration by its key; nothing is sent. */
public final class BidMachineAnalytics {
    public static final Map<String, AnalyticsConfig> configs = new ConcurrentHashMap<>();

    private BidMachineAnalytics() {
    }

    public static void configure(Context context, AnalyticsConfig config) {
        configs.put(config.key, config);
    }
}
