// Stand-in for an internal type of the TopOn SDK (relocated as com.secmtp) under the made-up name that the
// app's in-house ad code calls to read a placement's revenue; it answers from the stand-in ads' own info
// (ATAdInfo). Called members only.
package com.secmtp.sdk.core.wm;

import android.content.Context;

/** The placements' settings. */
public final class mv {
    public static mv ww(Context context) {
        return new mv();
    }

    /** The settings of {@code placementId}. */
    public nm ww(String placementId) {
        return new nm(placementId);
    }
}
