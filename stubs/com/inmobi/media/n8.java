// Stand-in for an internal type of the InMobi SDK (com.inmobi.media) under the obfuscated name that the app's
// merged classes name; only their unreached branches use it. No ad is shown. Called members only.
package com.inmobi.media;

/** One asset of a native ad. */
public class n8 {
}
