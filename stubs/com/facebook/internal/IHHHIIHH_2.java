// Stand-in for a Facebook SDK type under the made-up name that the app's merged classes name; it hands on to
// the served Facebook SDK. Called members only.
package com.facebook.internal;

import android.content.Intent;

/** The SDK's callback manager: results of its activities go to the served CallbackManagerImpl. */
public class IHHHIIHH_2 implements com.facebook.IIIHI_2 {
    private final CallbackManagerImpl manager = new CallbackManagerImpl();

    /** Hands an activity result on; true when a registered callback took it. */
    public boolean IHIHHHIH(int requestCode, int resultCode, Intent data) {
        return manager.onActivityResult(requestCode, resultCode, data);
    }
}
