// Stand-in for the BidMachine SDK (io.bidmachine), which no registry serves: the types that the app's merged
// classes name. No ad is loaded. Called members only.
package io.bidmachine;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** A mediation network's parameters as the SDK reads them. */
public interface NetworkConfigParams {
    Map<String, String> obtainNetworkParams();

    EnumMap<AdsFormat, List<Map<String, String>>> obtainNetworkMediationConfigs(AdsFormat... adsFormats);

    String getFromNetworkParams(String key);

    String removeFromNetworkParams(String key);
}
