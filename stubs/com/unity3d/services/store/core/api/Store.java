// Stand-in for the store bridge of the Unity Ads SDK (com.unity3d.services.store) under the made-up name that
// the app's merged classes call; only their unreached branches use it. Called members only.
package com.unity3d.services.store.core.api;

/** Hands a store operation's result to the ads SDK; here it only keeps the last one. */
public final class Store {
    public static volatile int lastOperationId;
    public static volatile String lastResult;

    private Store() {
    }

    public static void IHIHHHIH(int operationId, String result) {
        lastOperationId = operationId;
        lastResult = result;
    }
}
