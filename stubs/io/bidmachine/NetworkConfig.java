// Stand-in for the BidMachine SDK (io.bidmachine), which no registry serves: the types that the app's merged
// classes name. No ad is loaded. Called members only.
package io.bidmachine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A mediation network's configuration: its parameters and its configs per ad format. */
public class NetworkConfig {
    public final Map<String, String> networkParams = new HashMap<>();
    public Map<AdsFormat, List<Map<String, String>>> typedMediationConfigs;

    /** The config as the network takes it; null leaves it out. */
    public Map<String, String> prepareTypedMediationConfig(Map<String, String> config) {
        return config;
    }
}
