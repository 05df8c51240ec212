// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) under the name that the app's merged
// classes name; only their unreached branches use it. No network. Called members only.
package io.bidmachine.analytics;

import com.google.protobuf.Struct;
import java.util.List;

/** What the analytics SDK is configured with under one key. */
public final class AnalyticsConfig {
    public final String key;
    public final List<Object> monitors;
    public final List<Object> readers;
    public final String bpk;
    public final Struct extras;

    public AnalyticsConfig(String key, List<Object> monitors, List<Object> readers, String bpk, Struct extras) {
        this.key = key;
        this.monitors = monitors;
        this.readers = readers;
        this.bpk = bpk;
        this.extras = extras;
    }
}
