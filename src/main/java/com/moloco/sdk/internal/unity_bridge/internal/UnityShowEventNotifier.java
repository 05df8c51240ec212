/*
 * Captures a callback, an ad and an opcode so that one notification can be delivered later from
 * run. The unit id is read from the ad when run executes, not when the notifier is built.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

// Forwards a hidden, clicked or shown event for the ad's unit to the show callback
public final class UnityShowEventNotifier implements Runnable {
    public final MolocoAd showAd;
    public final MolocoUnityShowCallback callback;
    /**
     * Read only by run's switch: 0 reports hidden, 1 reports a click, and everything else reports
     * show success.
     */
    public final int opcode;

    public UnityShowEventNotifier(final MolocoUnityShowCallback callback,
                                  final MolocoAd showAd, final int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.showAd = showAd;
    }

    @Override public void run() {
        switch (opcode) {
        case 0:
            final String adUnitId = showAd.getAdUnitId();
            callback.onAdHidden(adUnitId);
            break;
        case 1:
            final String adUnitIdClick = showAd.getAdUnitId();
            callback.onAdClicked(adUnitIdClick);
            break;
        // Default takes every opcode other than 0 and 1, so values such as 2 or -1 both report
        // show success.
        default:
            final String adUnitIdImpression = showAd.getAdUnitId();
            callback.onAdShowSuccess(adUnitIdImpression);
        }
    }
}
