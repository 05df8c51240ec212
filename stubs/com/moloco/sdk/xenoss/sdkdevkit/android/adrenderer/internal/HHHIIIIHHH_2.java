// Stand-in for an internal type of the Moloco SDK's ad renderer under the made-up name that the app's
// merged classes reach into: the registry of live renderers by id. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HHHIIIIHHH_2 {
    private HHHIIIIHHH_2() {}

    /** The live renderers by id. */
    public static final Map<Integer, Object> b = new ConcurrentHashMap<>();
}
