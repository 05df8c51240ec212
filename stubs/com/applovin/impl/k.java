// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. No ad is shown. Called members only.
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

/** The ad debugger's flow; it keeps the screen and step it was last told of. */
public class k {
    public static volatile Object lastShown;

    /** The ad unit's detail screen was created: it is kept as the one shown. */
    public static void onDetailScreenCreated(j2 result, m state, n adUnit, com.applovin.impl.sdk.k sdk, MaxDebuggerAdUnitDetailActivity activity) {
        lastShown = activity;
    }

    /** A step of the flow ended: its result is kept. */
    public static void onStepEnded(k flow, com.applovin.impl.sdk.k sdk, m state, n adUnit, d2 step, j2 result) {
        lastShown = result;
    }
}
