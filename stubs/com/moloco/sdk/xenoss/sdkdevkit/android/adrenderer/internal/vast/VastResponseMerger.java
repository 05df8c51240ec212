// Stand-in for an internal type of the Moloco SDK's VAST parser under the obfuscated name that the app's merged
// classes call; only their unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.ArrayList;
import java.util.List;

/** Merges the parsed parts of a VAST response. */
public class VastResponseMerger {
    /** The non-null parts of the list, in order. */
    public static List<Object> merge(List<?> parts) {
        List<Object> merged = new ArrayList<>();
        for (Object part : parts) {
            if (part != null) {
                merged.add(part);
            }
        }
        return merged;
    }

    /** The merged parts of a response, with the adapter's value (not needed to merge them). */
    public static List<Object> mergeWithAdapterValue(List<?> parts, com.moloco.sdk.common_adapter_internal.IIIIIHI_2 adapterValue) {
        return merge(parts);
    }
}
