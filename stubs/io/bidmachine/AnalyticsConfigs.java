// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) under the name that the app's merged
// classes name; only their unreached branches use it. No network. Called members only.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

/** Turns the analytics settings of an init response into the analytics SDK's configs. */
public final class AnalyticsConfigs {
    private AnalyticsConfigs() {
    }

    /** The monitor configs, one a setting, in order. */
    public static ArrayList<Object> monitorConfigs(List<?> monitors) {
        return new ArrayList<>(monitors);
    }

    /** The reader configs, one a setting, in order. */
    public static ArrayList<Object> readerConfigs(List<?> readers) {
        return new ArrayList<>(readers);
    }
}
