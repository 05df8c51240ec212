// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.internal.error) that the app's merged classes
// name; only their unreached branches use it. Called members only.
package com.moloco.sdk.internal.error;

/** What an error report says about the ad: its creative's id. */
public final class ErrorMetadata {
    public final String mtid;

    public ErrorMetadata(String mtid) {
        this.mtid = mtid;
    }
}
