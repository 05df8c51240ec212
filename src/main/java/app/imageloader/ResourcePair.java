/*
 * Holds an ad reward adapter and an error callback together as one ResourceKey; the static block
 * only touches the class object.
 */
package app.imageloader;

import app.ads.adapter.AdRewardAdapter;
import resource.ErrorCallback;
import resource.ResourceKey;

public final class ResourcePair implements ResourceKey {
    public final AdRewardAdapter first;
    public final ErrorCallback second;

    static {
        ResourcePair.class.toString();
    }

    public ResourcePair(AdRewardAdapter adRewardAdapter, ErrorCallback errorCallback) {
        this.first = adRewardAdapter;
        this.second = errorCallback;
    }
}
