// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// name: one call of a native dialog, with its id. Called members only.
package com.facebook.internal;

import java.util.UUID;

public class IIIIIHI_2 {
    private final UUID callId;

    public IIIIIHI_2(UUID callId) {
        this.callId = callId;
    }

    /** The call's id. */
    public UUID IHIHHHIH() {
        return callId;
    }
}
