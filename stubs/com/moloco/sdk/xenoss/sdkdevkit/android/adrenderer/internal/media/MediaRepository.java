// Stand-in for an internal type of the Moloco SDK's media cache that the app's merged classes name; only their
// unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** Loads a media url into the cache: a MediaLoadSuccess, or the reason it failed. */
public interface MediaRepository {
    Object load(String url);
}
