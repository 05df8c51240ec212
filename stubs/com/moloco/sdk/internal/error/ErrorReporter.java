// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.internal.error) that the app's merged classes
// name; only their unreached branches use it. Called members only.
package com.moloco.sdk.internal.error;

/** Reports an SDK error by name. */
public interface ErrorReporter {
    void report(String name, ErrorMetadata metadata);
}
