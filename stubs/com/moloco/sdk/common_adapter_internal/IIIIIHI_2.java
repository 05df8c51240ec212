// Stand-in for an internal type of the Moloco SDK's adapters (com.moloco.sdk.common_adapter_internal) under
// the made-up name that the app's merged classes name. Called members only.
package com.moloco.sdk.common_adapter_internal;

/** An adapter's value that goes with a merged VAST response. */
public class IIIIIHI_2 {
}
