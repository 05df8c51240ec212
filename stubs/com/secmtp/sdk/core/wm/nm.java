// Stand-in for an internal type of the TopOn SDK (relocated as com.secmtp) under the made-up name that the
// app's in-house ad code calls to read a placement's revenue; it answers from the stand-in ads' own info
// (ATAdInfo). Called members only.
package com.secmtp.sdk.core.wm;

/** A placement's settings: its format. */
public final class nm {
    private final String placementId;

    public nm(String placementId) {
        this.placementId = placementId;
    }

    /** The placement's format id. */
    public Object mvw() {
        return placementId;
    }
}
