/*
 * Defers a load-success notification: when run, it passes the stored ad unit id to the load
 * callback.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;

public final class UnityLoadSuccessNotifier implements Runnable {
    public final int opcode;
    public final MolocoUnityLoadCallback callback;
    public final String adUnitId;

    public UnityLoadSuccessNotifier(final MolocoUnityLoadCallback callback,
                                    final String adUnitId, final int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override public void run() {
        // Either branch makes the same call with the same id, so every opcode value gives the same
        // result.
        if (opcode == 0) {
            callback.onAdLoadSuccess(adUnitId);
        } else {
            callback.onAdLoadSuccess(adUnitId);
        }
    }
}
