/*
 * Runs a wrapped action only while a boolean guard currently reads true, checking the guard afresh
 * on every invocation rather than once at construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import HIHIIIHHHI.HIIHHIH_2;
import HIHIIIHHHI.IIIHH_2;

import IIHIHIIIHII.IIIIHII_2;

public final class BooleanGatedCallback implements IHIIHIHHHHIH.IHIHHHIH_2 {
    public final IIIHH_2 condition;
    public final IHIIHIHHHHIH.IHIHHHIH_2 action;
    public final int key;

    public BooleanGatedCallback(IIIHH_2 guard, IHIIHIHHHHIH.IHIHHHIH_2 handler, int key) {
        this.key = key;
        this.condition = guard;
        this.action = handler;
    }

    @Override
    public Object invoke() {
        IHIIHIHHHHIH.IHIHHHIH_2 handler = this.action;
        IIIHH_2 guard = this.condition;
        // All four branches behave the same: the key only selects which case runs, and any value
        // outside 0 to 2 falls to default, which still reads the guard and conditionally fires the
        // handler.
        switch (this.key) {
            case 0:
                // The guard must be an HIIHHIH_2 holding a non-null Boolean; otherwise the cast or
                // unboxing throws and the handler is not called.
                Object highWatermark = ((HIIHHIH_2) guard).getValue();
                if (((Boolean) highWatermark).booleanValue()) {
                    handler.invoke();
                }
                return IIIIHII_2.INSTANCE;
            case 1:
                Object samples = ((HIIHHIH_2) guard).getValue();
                if (((Boolean) samples).booleanValue()) {
                    handler.invoke();
                }
                return IIIIHII_2.INSTANCE;
            case 2:
                Object retries = ((HIIHHIH_2) guard).getValue();
                if (((Boolean) retries).booleanValue()) {
                    handler.invoke();
                }
                return IIIIHII_2.INSTANCE;
            default:
                float defaultValue = EpisodeItem.DEFAULT_VALUE;
                Object w = ((HIIHHIH_2) guard).getValue();
                if (((Boolean) w).booleanValue()) {
                    handler.invoke();
                }
                return IIIIHII_2.INSTANCE;
        }
    }
}
