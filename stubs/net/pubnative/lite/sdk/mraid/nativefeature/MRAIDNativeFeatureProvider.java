// Stand-in for the HyBid (net.pubnative) SDK type of the same name, which no registry here serves:
// nothing is sent. Called members only.
package net.pubnative.lite.sdk.mraid.nativefeature;

import java.util.ArrayList;
import java.util.List;

/** The device features an MRAID ad asks for; each request is recorded, none is carried out. */
public class MRAIDNativeFeatureProvider {
    public final List<String> requests = new ArrayList<>();

    public static void recordRequest(MRAIDNativeFeatureProvider provider, String url) {
        provider.requests.add(url);
    }
}
