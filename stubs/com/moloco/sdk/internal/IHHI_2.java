// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// implement (a text writer of its JSON encoder); it names no member that they call. Called members only.
package com.moloco.sdk.internal;

/** A writer of encoded text. */
public interface IHHI_2 {
}
