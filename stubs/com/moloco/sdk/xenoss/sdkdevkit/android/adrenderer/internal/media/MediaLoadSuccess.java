// Stand-in for an internal type of the Moloco SDK's media cache that the app's merged classes name; only their
// unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

/** A media file that was loaded into the cache. */
public final class MediaLoadSuccess {
    public final File file;

    public MediaLoadSuccess(File file) {
        this.file = file;
    }
}
